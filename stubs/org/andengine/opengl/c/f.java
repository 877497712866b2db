/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c;

/** Texture options; b is the plain one. */
public class f {
    public static final f b = new f();
}
