/*
 * Looks up the tapped LevelStar by position in the same levelStars list the adapter shows, so the
 * positions agree. A level above topLevel returns before any button sound; otherwise GameActivity
 * starts with the level number as the int extra "level".
 */
package com.sylatia.jewelquestsaga;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * An unlocked level starts the game screen for it; a locked one does nothing.
 */
class LevelClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    LevelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LevelStar levelStar = (LevelStar) activity.levelStars.get(position);
        if (levelStar.level > activity.topLevel)
            return;
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        activity.startActivity(new Intent(activity, GameActivity.class).putExtra("level", levelStar.level));
    }
}
