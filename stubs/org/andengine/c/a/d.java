/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.a;

import org.andengine.c.c_2;

/** Base of the modifiers: tells its listener when it starts and when it has finished. */
public abstract class d implements org.andengine.e.i.e {
    final h<c_2> listener;
    private boolean started, finished;

    d(h<c_2> listener) {
        this.listener = listener;
    }

    /** Moves on by seconds; true once done. */
    abstract boolean step(float seconds, c_2 item);

    @Override
    public final boolean a(float seconds, c_2 item) {
        if (!started) {
            started = true;
            if (listener != null) {
                listener.b(this, item);
            }
        }
        if (!finished && step(seconds, item)) {
            finished = true;
            if (listener != null) {
                listener.a(this, item);
            }
        }
        return finished;
    }
}
