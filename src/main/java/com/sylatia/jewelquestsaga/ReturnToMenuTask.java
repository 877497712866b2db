package com.sylatia.jewelquestsaga;

import android.view.View;

class ReturnToMenuTask implements Runnable {
    final MainActivity activity;
    private final int oldMenuState;

    ReturnToMenuTask(MainActivity activity, int oldMenuState) {
        this.activity = activity;
        this.oldMenuState = oldMenuState;
    }

    /**
     * Hides the level grid it was called from and returns to the main menu.
     */
    @Override
    public void run() {
        if (oldMenuState == MainActivity.MENU_LEVEL)
            activity.optionView.setVisibility(View.GONE);
        activity.menuState = MainActivity.MENU_MAIN;
    }
}
