package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.ToggleSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

/**
 * Only a() acts: it forwards the stored ToggleSprite through GameActivity.access$2600. b() ignores
 * the event.
 */
class ScoreListenerF implements h<c_2> {
    final GameActivity this$0;
    private final ToggleSprite game;
    ScoreListenerF(GameActivity board, ToggleSprite game) {
        this.this$0 = board;
        this.game = game;
    }

    @Override
    public void a(e pSprite,
            c_2 pSpriteListener) {
        GameActivity.access$2600(this$0, game);
    }

    @Override
    public void b(e pSprite,
            c_2 pSpriteListener) {
    }
}
