package com.sylatia.jewelquestsaga;

import com.shared.menu.SpriteAction;
import com.sylatia.jewelquestsaga.game.HighlightSprite;

class LevelSceneAction extends SpriteAction {
    final GameActivity this$0;
    private final HighlightSprite level;
    LevelSceneAction(GameActivity board, HighlightSprite highlightSprite) {
        this.this$0 = board;
        this.level = highlightSprite;
    }

    /**
     * Ignores its argument and forwards the HighlightSprite given at construction through
     * GameActivity.access$2100.
     */
    @Override
    public void perform(org.andengine.c.e.a_2 pSceneActionBase) {
        GameActivity.access$2100(this$0, level);
    }
}
