/*
 * A SpriteAction that, when performed, passes the activity and the HighlightSprite captured at
 * construction to GameActivity.showHint, so each instance always targets the same sprite.
 */
package com.sylatia.jewelquestsaga;

import com.shared.menu.SpriteAction;
import com.sylatia.jewelquestsaga.game.HighlightSprite;

class LevelSceneAction extends SpriteAction {
    final GameActivity activity;
    private final HighlightSprite highlight;
    LevelSceneAction(GameActivity activity, HighlightSprite highlightSprite) {
        this.activity = activity;
        this.highlight = highlightSprite;
    }

    /**
     * Ignores its argument and forwards the HighlightSprite given at construction through
     * GameActivity.showHint.
     */
    @Override
    public void perform(org.andengine.c.e.a_2 pSceneActionBase) {
        GameActivity.showHint(activity, highlight);
    }
}
