/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.e.i;

/** A modifier: changes an entity over time. */
public interface e {
    /** A fresh copy. */
    e a();

    /** Moves on by seconds on the item; true once finished. */
    boolean a(float seconds, org.andengine.c.c_2 item);
}
