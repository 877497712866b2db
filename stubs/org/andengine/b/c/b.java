/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.b.c;

/** Engine options. */
public class b {
    public final org.andengine.b.a.a_2 camera;
    private final d audio = new d();

    public b(boolean fullscreen, e orientation, org.andengine.b.c.a.b policy, org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }

    public d d() {
        return audio;
    }
}
