package com.sylatia.jewelquestsaga;

import android.view.View;

/**
 * The level grid's back button does what Back does there.
 */
class BackButtonListener implements View.OnClickListener {
    final MainActivity this$0;

    BackButtonListener(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        this$0.returnToMenu();
    }
}
