/*
 * Touch handling for the music icon sprite. Only the event whose e() equals ACTION_DOWN changes
 * anything, so the later events of the same tap cannot flip the setting back. Every event is
 * reported as handled by returning true. The flag is static on MainActivity, so any code reading
 * it afterwards sees the new value.
 */
package com.sylatia.jewelquestsaga;

import android.content.Context;
import android.view.MotionEvent;

import org.andengine.input.a.a_2;

/**
 * A tap turns the music on or off, saves "music", plays or pauses it and swaps the icon.
 */
class MusicToggleSprite extends org.andengine.c.e.e {
    final MainActivity activity;

    MusicToggleSprite(MainActivity activity, float pX, float pY, org.andengine.opengl.c.c.d pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
            MainActivity.musicEnabled = !MainActivity.musicEnabled;
            // commit writes synchronously, so the saved value is stored before backMusic and the
            // texture are touched.
            activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                    .putBoolean("music", MainActivity.musicEnabled).commit();
            if (MainActivity.musicEnabled)
                MainActivity.backMusic.d();
            else
                MainActivity.backMusic.e();
            org.andengine.opengl.c.a.a.b.a(activity.musicTexture, activity,
                    MainActivity.musicEnabled ? "musicon.png" : "musicoff.png", 0, 0);
            activity.musicTexture.f();
        }
        return true;
    }
}
