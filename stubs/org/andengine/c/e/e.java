/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.e;

/** A sprite: an entity showing a texture region. */
public class e extends org.andengine.c.a_2 {
    private static final org.andengine.opengl.d.c BUFFER = new org.andengine.opengl.d.c();
    private final org.andengine.opengl.c.c.b region;

    public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public e(float x, float y, float width, float height, org.andengine.opengl.c.c.b region,
            org.andengine.opengl.d.e vbom) {
        super(x, y, width, height);
        this.region = region;
    }

    public org.andengine.opengl.c.c.b O() {
        return region;
    }

    public org.andengine.opengl.d.c R() {
        return BUFFER;
    }

    /** A touch on this area, in its own units; false: not taken. */
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        return false;
    }
}
