/*
 * A Runnable that makes optionView visible and sets menuState to MENU_LEVEL, the state
 * ReturnToMenuTask checks before hiding that view again.
 */
package com.sylatia.jewelquestsaga;

import android.view.View;

class ShowLevelMenuTask implements Runnable {
    final MainActivity activity;

    ShowLevelMenuTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the level grid over the menu.
     */
    @Override
    public void run() {
        activity.optionView.setVisibility(View.VISIBLE);
        activity.menuState = MainActivity.MENU_LEVEL;
    }
}
