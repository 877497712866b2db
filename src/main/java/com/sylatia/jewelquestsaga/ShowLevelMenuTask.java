package com.sylatia.jewelquestsaga;

import android.view.View;

class ShowLevelMenuTask implements Runnable {
    final MainActivity this$0;

    ShowLevelMenuTask(MainActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Shows the level grid over the menu.
     */
    @Override
    public void run() {
        this$0.optionView.setVisibility(View.VISIBLE);
        this$0.menuState = MainActivity.MENU_LEVEL;
    }
}
