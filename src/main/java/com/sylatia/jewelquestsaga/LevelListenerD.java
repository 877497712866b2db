package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

class LevelListenerD implements h<c_2> {
    final GameActivity this$0;
    private final  JewelSprite level;
    LevelListenerD(GameActivity board,JewelSprite jewelSprite) {
        this.this$0 = board;
        this.level = jewelSprite;
    }

    /**
     * Passes the sprite's count to access$1700 before handing the sprite itself to access$2800;
     * the two calls keep this order.
     */
    @Override
    public void a(e pSprite,
            c_2 pSpriteListener) {
        GameActivity.access$1700(this$0, level.getCount());
        GameActivity.access$2800(this$0, level);
    }

    @Override
    public void b(e pSprite,
            c_2 pSpriteListener) {
    }
}
