/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.a;

import org.andengine.c.c_2;
import org.andengine.e.i.e;

/** Sequence modifier: runs its modifiers one after another. */
public class r extends d {
    private final e[] modifiers;
    private int current;

    public r(e... modifiers) {
        this(null, modifiers);
    }

    private r(h<c_2> listener, e... modifiers) {
        super(listener);
        this.modifiers = modifiers;
    }

    @Override
    boolean step(float seconds, c_2 item) {
        if (current < modifiers.length && modifiers[current].a(seconds, item)) {
            current++;
        }
        return current >= modifiers.length;
    }

    @Override
    public r a() {
        e[] copies = new e[modifiers.length];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = modifiers[i].a();
        }
        return new r(listener, copies);
    }
}
