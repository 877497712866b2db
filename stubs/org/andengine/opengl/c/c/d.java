/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.opengl.c.c;

/** A texture region whose width can be cut. */
public class d extends b {
    public d(String file, float width, float height) {
        super(file, null, 0, 0, width, height);
    }

    public d(org.andengine.opengl.c.a.a.a atlas, int x, int y, float width, float height) {
        super(null, atlas, x, y, width, height);
    }

    public void a(float width) {
        this.width = width;
    }
}
