/*
 * Backs the grid with activity.levelStars, using the list index as both position and item id, so
 * cells appear in list order. Each getView call reads topLevel afresh, so a raised top level shows
 * once the grid is redrawn.
 */
package com.sylatia.jewelquestsaga;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The level grid: each cell shows its level number and its stars; levels above topLevel are locked.
 */
class LevelAdapter extends BaseAdapter {
    final MainActivity activity;

    LevelAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.levelStars.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.levelStars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old view, but every field is set again below, so no text or
        // colour from another level carries over.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout.level_item, parent, false);
        LevelStar levelStar = (LevelStar) getItem(position);
        // A level equal to topLevel is open. For stars = 2 the text is "★★" from the filled string
        // plus "☆" from index 2 of the empty one, giving "★★☆"; stars outside 0..3 make substring
        // throw.
        boolean locked = levelStar.level > activity.topLevel;
        ((TextView) convertView.findViewById(R.id.level_number)).setText(String.valueOf(levelStar.level));
        ((TextView) convertView.findViewById(R.id.level_stars)).setText(locked ? activity.getString(R.string.locked)
                : "★★★".substring(0, levelStar.stars) + "☆☆☆".substring(levelStar.stars));
        convertView.setBackgroundResource(locked ? R.color.level_locked : R.color.level_open);
        return convertView;
    }
}
