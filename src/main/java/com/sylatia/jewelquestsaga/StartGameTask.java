/*
 * A Runnable that calls y() on the ToggleSprite given at construction, then disables that sprite;
 * the activity field is unused.
 */
package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.ToggleSprite;

class StartGameTask implements Runnable {
    final  GameActivity activity;
    private final  ToggleSprite banner;
    StartGameTask(GameActivity activity, ToggleSprite toggleSprite){
        this.activity = activity;
        this.banner = toggleSprite;
    }

    @Override
    public void run() {
        this.banner.y();
        this.banner.setEnabled(false);
    }
}
