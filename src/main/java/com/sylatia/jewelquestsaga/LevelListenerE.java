package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

class LevelListenerE implements h<c_2> {
    final GameActivity this$0;
    private final JewelSprite level;
    private final int index;
    LevelListenerE(GameActivity board,int index,JewelSprite jewelSprite) {
        this.this$0 = board;
        this.index = index;
        this.level = jewelSprite;

    }

    /**
     * Updates the count at the index given at construction with the sprite's current count, then
     * passes the sprite to access$2800.
     */
    @Override
    public void a(e pSprite,
            c_2 pSpriteListener) {
        this.this$0.updateCount(this.index, level.getCount());
        GameActivity.access$2800(this$0, level);
    }

    @Override
    public void b(e pSprite,
            c_2 pSpriteListener) {
    }
}
