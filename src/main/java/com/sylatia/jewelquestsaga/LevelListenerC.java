package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

/**
 * Only a() acts: it forwards the stored JewelSprite through GameActivity.jewelFinished. b() ignores
 * the event.
 */
class LevelListenerC implements h<c_2> {
    final GameActivity activity;
    private final JewelSprite jewel;
    LevelListenerC(GameActivity activity,JewelSprite jewelSprite){
        this.activity = activity;
        this.jewel = jewelSprite;
    }

    @Override
    public void a(e pModifier,
            c_2 pItem) {
        GameActivity.jewelFinished(activity, jewel);
    }

    @Override
    public void b(e pModifier,
            c_2 pItem) {
    }
}
