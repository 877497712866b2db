/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.a;

import org.andengine.c.c_2;

/** Delay modifier: waits for its duration. */
public class b extends d {
    private final float duration;
    private float elapsed;

    public b(float duration) {
        this(duration, null);
    }

    public b(float duration, h<c_2> listener) {
        super(listener);
        this.duration = duration;
    }

    @Override
    boolean step(float seconds, c_2 item) {
        elapsed += seconds;
        return elapsed >= duration;
    }

    @Override
    public b a() {
        return new b(duration, listener);
    }
}
