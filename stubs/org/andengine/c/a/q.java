/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.a;

import org.andengine.c.c_2;

/** Scale modifier: scales the entity from one size to another over its duration. */
public class q extends d {
    private final float duration, fromX, toX, fromY, toY;
    private final org.andengine.e.i.a.a ease;
    private float elapsed;

    public q(float duration, float from, float to) {
        this(duration, from, to, from, to, null, null);
    }

    public q(float duration, float from, float to, h<c_2> listener) {
        this(duration, from, to, from, to, null, listener);
    }

    public q(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null, null);
    }

    public q(float duration, float fromX, float toX, float fromY, float toY, org.andengine.e.i.a.a ease) {
        this(duration, fromX, toX, fromY, toY, ease, null);
    }

    private q(float duration, float fromX, float toX, float fromY, float toY, org.andengine.e.i.a.a ease,
            h<c_2> listener) {
        super(listener);
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.ease = ease;
    }

    @Override
    boolean step(float seconds, c_2 item) {
        elapsed = Math.min(duration, elapsed + seconds);
        float progress = duration == 0 ? 1 : elapsed / duration;
        if (ease != null) {
            progress = ease.a(progress);
        }
        ((org.andengine.c.a_2) item).c(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
        return elapsed >= duration;
    }

    @Override
    public q a() {
        return new q(duration, fromX, toX, fromY, toY, ease, listener);
    }
}
