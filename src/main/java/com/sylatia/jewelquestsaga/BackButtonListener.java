package com.sylatia.jewelquestsaga;

import android.view.View;

/**
 * The level grid's back button does what Back does there.
 */
class BackButtonListener implements View.OnClickListener {
    final MainActivity activity;

    BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        activity.returnToMenu();
    }
}
