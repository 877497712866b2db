package com.sylatia.jewelquestsaga;

import com.sylatia.jewelquestsaga.game.ToggleSprite;

import org.andengine.c.a.h;
import org.andengine.c.c_2;
import org.andengine.e.i.e;

/**
 * Only a() acts: it forwards the stored ToggleSprite through GameActivity.bannerShown. b()
 * ignores the event.
 */
class ScoreListenerF implements h<c_2> {
    final GameActivity activity;
    private final ToggleSprite banner;
    ScoreListenerF(GameActivity activity, ToggleSprite banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void a(e pModifier,
            c_2 pItem) {
        GameActivity.bannerShown(activity, banner);
    }

    @Override
    public void b(e pModifier,
            c_2 pItem) {
    }
}
