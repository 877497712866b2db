/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.d;

/** A sprite's vertex buffer; nothing is drawn, so there is nothing to refresh. */
public class c {
    public void c(org.andengine.c.e.e sprite) {
    }
}
