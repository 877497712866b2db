/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.b.c;

/** Audio options: music and sound on or off. */
public class d {
    public boolean music, sound;

    public d a(boolean music) {
        this.music = music;
        return this;
    }

    public d b(boolean sound) {
        this.sound = sound;
        return this;
    }
}
