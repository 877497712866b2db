/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.d;

/** Callback: here is the scene. */
public interface c {
    void a(org.andengine.c.c.e scene);
}
