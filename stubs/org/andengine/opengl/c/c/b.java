/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.c;

/** A texture region: an image, or a place in an atlas. */
public class b {
    private final String file;
    private final org.andengine.opengl.c.a.a.a atlas;
    private final int x, y;
    float width, height;

    b(String file, org.andengine.opengl.c.a.a.a atlas, int x, int y, float width, float height) {
        this.file = file;
        this.atlas = atlas;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The image that shows in this region now. */
    public String getFile() {
        return atlas == null ? file : atlas.get(x, y);
    }

    /** Size of one frame. */
    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
