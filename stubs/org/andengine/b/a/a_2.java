/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.b.a;

/** Camera: the scene's coordinate frame. */
public class a_2 {
    public final float x, y, width, height;

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
