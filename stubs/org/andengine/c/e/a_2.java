/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.c.e;

/** An animated sprite: shows one frame of a tiled region, and runs through them. */
public class a_2 extends e {
    private final int frames;
    private int frame;
    private long frameMillis;
    private float elapsedMillis;
    private boolean loop, animating;
    private b listener;

    public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
        super(x, y, region, vbom);
        frames = region.getCount();
    }

    public a_2(float x, float y, float width, float height, org.andengine.opengl.c.c.c region,
            org.andengine.opengl.d.e vbom) {
        super(x, y, width, height, region, vbom);
        frames = region.getCount();
    }

    public void g(int frame) {
        this.frame = frame;
    }

    public int getFrame() {
        return frame;
    }

    /** Shows each frame for frameMillis, from the first. */
    public void a(long frameMillis, boolean loop, b listener) {
        this.frameMillis = frameMillis;
        this.loop = loop;
        this.listener = listener;
        frame = 0;
        elapsedMillis = 0;
        animating = true;
        listener.a(this, loop ? -1 : 0);
    }

    public boolean N() {
        return animating;
    }

    /** Stops the animation at a frame. */
    public void f(int frame) {
        animating = false;
        this.frame = frame;
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        elapsedMillis += seconds * 1000;
        while (animating && elapsedMillis >= frameMillis) {
            elapsedMillis -= frameMillis;
            int old = frame;
            if (frame + 1 < frames || loop) {
                frame = (frame + 1) % frames;
                listener.a(this, old, frame);
            } else {
                animating = false;
                listener.a(this);
            }
        }
    }
}
