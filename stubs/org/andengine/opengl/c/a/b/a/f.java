/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.a.b.a;

/** The regions do not fit in the atlas. */
public class f extends Exception {
}
