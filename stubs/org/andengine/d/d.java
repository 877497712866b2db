/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.d;

/** Callback: the scene is filled. */
public interface d {
    void a();
}
