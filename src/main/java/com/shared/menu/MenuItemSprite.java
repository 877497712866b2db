/*
 * Turns a two-frame animated sprite into a button. Touch down calls g(1), and touch up calls g(0)
 * and then onClicked. Subclasses put their action in onClicked, whose base version does nothing.
 */
package com.shared.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

/**
 * A two-frame menu item: frame 1 while pressed; releasing it calls onClicked.
 */
public class MenuItemSprite extends org.andengine.c.e.a_2 {

    public MenuItemSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /**
     * Any action other than DOWN or UP, such as MOVE or CANCEL, changes nothing. Every event
     * returns true, so the touch is consumed.
     */
    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
            g(1);
        } else if (pSceneTouchEvent.e() == MotionEvent.ACTION_UP) {
            g(0);
            onClicked();
        }
        return true;
    }

    /**
     * Each item overrides it.
     */
    public void onClicked() {
    }
}
