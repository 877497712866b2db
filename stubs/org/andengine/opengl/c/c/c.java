/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.c;

/** A tiled region: columns x rows frames of one size. */
public class c extends b {
    final int columns, rows;

    public c(String file, float width, float height, int columns, int rows) {
        super(file, null, 0, 0, width / columns, height / rows);
        this.columns = columns;
        this.rows = rows;
    }

    public int getCount() {
        return columns * rows;
    }
}
