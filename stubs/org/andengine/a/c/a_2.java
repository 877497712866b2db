/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.a.c;

/** A sound effect; plays counts the times it was played. */
public class a_2 {
    public final String file;
    public int plays;

    a_2(String file) {
        this.file = file;
    }

    public void d() {
        plays++;
    }
}
