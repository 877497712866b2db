/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.a.b;

/** A music track: loops, plays, pauses. */
public class a_2 {
    public final String file;
    private boolean looping, playing;

    a_2(String file) {
        this.file = file;
    }

    public void a(boolean loop) {
        looping = loop;
    }

    public void d() {
        playing = true;
    }

    public void e() {
        playing = false;
    }

    public boolean i() {
        return playing;
    }
}
