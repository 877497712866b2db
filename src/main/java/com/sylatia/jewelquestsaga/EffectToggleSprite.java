/*
 * Flips the app-wide MainActivity.effectEnabled flag on each touch down. It stores the new value
 * in the private "data" preferences and loads the matching on or off image into the activity's
 * effect texture. Only touch down acts, so one tap flips the setting once and not again on
 * release. Every event is consumed.
 */
package com.sylatia.jewelquestsaga;

import android.content.Context;
import android.view.MotionEvent;

import org.andengine.input.a.a_2;

/**
 * A tap turns sound effects on or off, saves "effect" and swaps the icon.
 */
class EffectToggleSprite extends org.andengine.c.e.e {
    final MainActivity activity;

    EffectToggleSprite(MainActivity activity, float pX, float pY, org.andengine.opengl.c.c.d pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
            MainActivity.effectEnabled = !MainActivity.effectEnabled;
            // commit writes synchronously, so the choice is stored before the handler returns.
            activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                    .putBoolean("effect", MainActivity.effectEnabled).commit();
            // The image is loaded at 0,0, over the previous icon in the same texture, and f() is
            // then called on that texture.
            org.andengine.opengl.c.a.a.b.a(activity.effectTexture, activity,
                    MainActivity.effectEnabled ? "effecton.png" : "effectoff.png", 0, 0);
            activity.effectTexture.f();
        }
        return true;
    }
}
