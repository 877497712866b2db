/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.b.c.a;

/** Resolution policy: the scene fills the view. */
public class b {
}
