package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.ToggleSprite;

class ResumeGameTask implements Runnable {
    final GameActivity this$0;
    private final ToggleSprite game;

    ResumeGameTask(GameActivity board, ToggleSprite game){
        this.this$0 = board;
        this.game = game;
    }

    /**
     * Same steps as StartGameTask: y() on the stored sprite first, then disabling it.
     */
    @Override
    public void run() {
        this.game.y();
        this.game.setEnabled(false);
    }
}
