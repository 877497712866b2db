/*
 * A Runnable that calls y() on the stored ToggleSprite and then disables it; the stored activity
 * is not used.
 */
package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.ToggleSprite;

class ResumeGameTask implements Runnable {
    final GameActivity activity;
    private final ToggleSprite banner;

    ResumeGameTask(GameActivity activity, ToggleSprite banner){
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void run() {
        this.banner.y();
        this.banner.setEnabled(false);
    }
}
