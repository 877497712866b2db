/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.a.a;

/** A buildable atlas: its regions are packed by a(builder). */
public class c extends a {
    public c(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
        super(textureManager, width, height, options);
    }

    public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
    }
}
