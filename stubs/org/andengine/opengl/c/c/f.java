/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.c;

/** A tiled region that can be copied. */
public class f extends c {
    public f(String file, float width, float height, int columns, int rows) {
        super(file, width, height, columns, rows);
    }

    public f k() {
        return new f(getFile(), width * columns, height * rows, columns, rows);
    }
}
