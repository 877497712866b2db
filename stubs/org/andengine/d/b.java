/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.d;

/** Callback: the resources are loaded. */
public interface b {
    void a();
}
