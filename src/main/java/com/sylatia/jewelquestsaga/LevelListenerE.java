package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

class LevelListenerE implements h<c_2> {
    final GameActivity activity;
    private final JewelSprite jewel;
    private final int index;
    LevelListenerE(GameActivity activity,int index,JewelSprite jewelSprite) {
        this.activity = activity;
        this.index = index;
        this.jewel = jewelSprite;

    }

    /**
     * Updates the count at the index given at construction with the sprite's current count, then
     * passes the sprite to jewelFinished.
     */
    @Override
    public void a(e pModifier,
            c_2 pItem) {
        this.activity.updateCount(this.index, jewel.getCount());
        GameActivity.jewelFinished(activity, jewel);
    }

    @Override
    public void b(e pModifier,
            c_2 pItem) {
    }
}
