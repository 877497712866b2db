/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.i.e;

/** Loop modifier: runs its modifier again and again. */
public class i extends d {
    private final e modifier;
    private e running;

    public i(e modifier) {
        super(null);
        this.modifier = modifier;
        running = modifier.a();
    }

    @Override
    boolean step(float seconds, c_2 item) {
        if (running.a(seconds, item)) {
            running = modifier.a();
        }
        return false;
    }

    @Override
    public i a() {
        return new i(modifier);
    }
}
