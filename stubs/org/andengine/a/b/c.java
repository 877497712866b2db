/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.a.b;

/** Music manager of the running engine. */
public class c {
}
