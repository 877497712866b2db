/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.a.b.a;

/** Atlas builder: padding and spacing. */
public class a {
    public a(int sourceSpacing, int sourcePadding, int padding) {
    }
}
