package com.sylatia.jewelquestsaga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** Taps on the scene, as a finger on the RenderSurfaceView, and the passing of time. */
final class Screen {

    static void tap(org.andengine.d.a.g activity, org.andengine.c.a_2 entity) {
        tap(activity, entity.getSceneX() + entity.t() / 2, entity.getSceneY() + entity.J() / 2);
    }

    /** A tap at a point of the scene, in camera units. */
    static void tap(org.andengine.d.a.g activity, float x, float y) {
        View view = activity.findViewById(activity instanceof GameActivity ? R.id.game_surface : R.id.main_surface);
        org.andengine.b.a.a_2 camera = activity.getEngine().camera;
        float px = x * view.getWidth() / camera.width, py = y * view.getHeight() / camera.height;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
