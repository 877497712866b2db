/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.e;

/** Animation listener. */
public interface b {
    void a(a_2 sprite, int oldFrame, int newFrame);

    void b(a_2 sprite, int loopsLeft, int firstLoop);

    void a(a_2 sprite, int loops);

    /** The animation has finished. */
    void a(a_2 sprite);
}
