package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.ToggleSprite;

class StartGameTask implements Runnable {
    final  GameActivity this$0;
    private final  ToggleSprite game;
    StartGameTask(GameActivity board, ToggleSprite toggleSprite){
        this.this$0 = board;
        this.game = toggleSprite;
    }

    /**
     * Calls y() on the stored sprite first, then disables the sprite.
     */
    @Override
    public void run() {
        this.game.y();
        this.game.setEnabled(false);
    }
}
