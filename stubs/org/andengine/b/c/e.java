/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.b.c;

/** Screen orientation. */
public enum e {
    PORTRAIT_FIXED
}
