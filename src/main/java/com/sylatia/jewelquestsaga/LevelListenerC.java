package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

/**
 * Only a() acts: it forwards the stored JewelSprite through GameActivity.access$2800. b() ignores
 * the event.
 */
class LevelListenerC implements h<c_2> {
    final GameActivity this$0;
    private final JewelSprite level;
    LevelListenerC(GameActivity board,JewelSprite jewelSprite){
        this.this$0 = board;
        this.level = jewelSprite;
    }

    @Override
    public void a(e pSprite,
            c_2 pSpriteListener) {
        GameActivity.access$2800(this$0, level);
    }

    @Override
    public void b(e pSprite,
            c_2 pSpriteListener) {
    }
}
