package com.sylatia.jewelquestsaga;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The level grid: each cell shows its level number and its stars; levels above topLevel are locked.
 */
class LevelAdapter extends BaseAdapter {
    final MainActivity this$0;

    LevelAdapter(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public int getCount() {
        return this$0.levelStars.size();
    }

    @Override
    public Object getItem(int position) {
        return this$0.levelStars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = this$0.getLayoutInflater().inflate(R.layout.level_item, parent, false);
        LevelStar levelStar = (LevelStar) getItem(position);
        boolean locked = levelStar.level > this$0.topLevel;
        ((TextView) convertView.findViewById(R.id.level_number)).setText(String.valueOf(levelStar.level));
        ((TextView) convertView.findViewById(R.id.level_stars)).setText(locked ? this$0.getString(R.string.locked)
                : "★★★".substring(0, levelStar.stars) + "☆☆☆".substring(levelStar.stars));
        convertView.setBackgroundResource(locked ? R.color.level_locked : R.color.level_open);
        return convertView;
    }
}
