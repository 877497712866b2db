/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c;

/** An entity of the scene. */
public interface c_2 {
}
