/*
 * A menu sprite whose click first calls d() on the static buttonSound when effectEnabled is set,
 * then queues the help dialog. The OK button has a null listener, which in AlertDialog simply
 * dismisses the dialog.
 */
package com.sylatia.jewelquestsaga;

import android.app.AlertDialog;

import com.shared.menu.MenuItemSprite;

class HelpMenuItem extends MenuItemSprite {
    final MainActivity activity;

    HelpMenuItem(MainActivity activity, float pX, float pY, org.andengine.opengl.c.c.f pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    /**
     * Shows the rules of the game.
     */
    @Override
    public void onClicked() {
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        // Posted with runOnUiThread because Android dialogs must be built and shown on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.help_title)
                        .setMessage(R.string.help_text)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
