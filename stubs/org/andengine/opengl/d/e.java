/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.d;

/** Vertex buffer manager of the running engine. */
public class e {
}
