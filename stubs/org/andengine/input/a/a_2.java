/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.input.a;

/** A touch on the scene, in camera units. Actions as MotionEvent: 0 down, 1 up, 2 move. */
public class a_2 {
    public final float x, y;
    private final int action;

    public a_2(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    public int e() {
        return action;
    }
}
