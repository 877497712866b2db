/* Engine stand-in: a plain replacement for the game engine, which is not rebuilt. Nothing is drawn. */
package org.andengine.d.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Base game activity. onCreate asks for the options, sets the content view (b_()), then loads the
 * resources, makes the scene and fills it. While resumed, the engine ticks on the main looper.
 */
public abstract class g extends Activity {
    private static final long TICK_MS = 20;
    private org.andengine.b.b engine;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (engine.scene != null) {
                engine.scene.onUpdate((now - lastTick) / 1000f);
            }
            lastTick = now;
            handler.postDelayed(this, TICK_MS);
        }
    };

    public abstract org.andengine.b.c.b a();

    public abstract void a(org.andengine.d.b callback);

    public abstract void a(org.andengine.d.c callback);

    public abstract void a(org.andengine.c.c.e scene, org.andengine.d.d callback);

    protected abstract int h();

    protected abstract int i();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new org.andengine.b.b(a());
        b_();
        a(() -> a(scene -> {
            engine.scene = scene;
            a(scene, () -> { });
        }));
    }

    /** Sets the content view and hands the engine to its RenderSurfaceView. */
    protected void b_() {
        setContentView(h());
        ((RenderSurfaceView) findViewById(i())).engine = engine;
    }

    public org.andengine.b.b getEngine() {
        return engine;
    }

    public org.andengine.opengl.d.e A() {
        return engine.vertexBufferManager;
    }

    public org.andengine.opengl.c.e B() {
        return engine.textureManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        k();
    }

    @Override
    protected void onPause() {
        l();
        super.onPause();
    }

    /** The game resumes: the engine ticks. */
    public void k() {
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** The game pauses: the engine stops. */
    public void l() {
        handler.removeCallbacks(tick);
    }
}
