/*
 * A menu entry that, on release, plays the button sound when effects are on and then asks the
 * activity to show the level menu.
 */
package com.sylatia.jewelquestsaga;

import com.shared.menu.MenuItemSprite;

class ClassicMenuItem extends MenuItemSprite {
    final MainActivity activity;

    ClassicMenuItem(MainActivity activity, float pX, float pY, org.andengine.opengl.c.c.f pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        // effectEnabled is a shared static, so the effect toggle takes effect here at once.
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        activity.showLevelMenu();
    }
}
