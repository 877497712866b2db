/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.a;

/** Modifier listener. */
public interface h<T> {
    /** The modifier has finished on the item. */
    void a(org.andengine.e.i.e modifier, T item);

    /** The modifier has started on the item. */
    void b(org.andengine.e.i.e modifier, T item);
}
