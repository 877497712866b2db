/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.e.i.a;

/** An ease function: slows down towards the end. */
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public float a(float progress) {
        return 1 - (1 - progress) * (1 - progress);
    }
}
