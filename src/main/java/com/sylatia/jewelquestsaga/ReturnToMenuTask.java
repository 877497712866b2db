package com.sylatia.jewelquestsaga;

import android.view.View;

class ReturnToMenuTask implements Runnable {
    final MainActivity this$0;
    private final int oldMenuState;

    ReturnToMenuTask(MainActivity activity, int oldMenuState) {
        this.this$0 = activity;
        this.oldMenuState = oldMenuState;
    }

    /**
     * Hides the level grid it was called from and returns to the main menu.
     */
    @Override
    public void run() {
        if (oldMenuState == MainActivity.MENU_LEVEL)
            this$0.optionView.setVisibility(View.GONE);
        this$0.menuState = MainActivity.MENU_MAIN;
    }
}
