/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.e.h;

import java.util.Random;

/** Random numbers. */
public class a {
    private static final Random RANDOM = new Random();

    /** A random int from min to max, both included. */
    public static int a(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
