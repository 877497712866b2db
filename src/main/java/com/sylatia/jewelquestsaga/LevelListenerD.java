package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

class LevelListenerD implements h<c_2> {
    final GameActivity activity;
    private final  JewelSprite jewel;
    LevelListenerD(GameActivity activity,JewelSprite jewelSprite) {
        this.activity = activity;
        this.jewel = jewelSprite;
    }

    /**
     * Passes the sprite's count to addScore before handing the sprite itself to jewelFinished;
     * the two calls keep this order.
     */
    @Override
    public void a(e pModifier,
            c_2 pItem) {
        GameActivity.addScore(activity, jewel.getCount());
        GameActivity.jewelFinished(activity, jewel);
    }

    @Override
    public void b(e pModifier,
            c_2 pItem) {
    }
}
