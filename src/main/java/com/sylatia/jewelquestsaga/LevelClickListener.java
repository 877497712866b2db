package com.sylatia.jewelquestsaga;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * An unlocked level starts the game screen for it; a locked one does nothing.
 */
class LevelClickListener implements AdapterView.OnItemClickListener {
    final MainActivity this$0;

    LevelClickListener(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LevelStar levelStar = (LevelStar) this$0.levelStars.get(position);
        if (levelStar.level > this$0.topLevel)
            return;
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        this$0.startActivity(new Intent(this$0, GameActivity.class).putExtra("level", levelStar.level));
    }
}
