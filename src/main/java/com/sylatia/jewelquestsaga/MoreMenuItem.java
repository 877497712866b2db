/*
 * On click, collects the catalogue indexes whose package is not installed, wraps them in an inline
 * list adapter and shows that adapter in a dialog on the UI thread. The games list is shared by
 * the adapter and both click handlers, so a dialog position maps back to a catalogue index through
 * games.get. The catalogue arrays of package names, icons, titles and descriptions are all read at
 * the same index, so they must line up entry for entry.
 */
package com.sylatia.jewelquestsaga;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shared.menu.MenuItemSprite;
import com.sylatia.gamelist.GameCatalog;

import java.util.ArrayList;

/**
 * Lists the other games of GameCatalog that are not installed; picking one opens its market page.
 */
class MoreMenuItem extends MenuItemSprite {
    final MainActivity activity;

    MoreMenuItem(MainActivity activity, float pX, float pY, org.andengine.opengl.c.c.f pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        // Holds catalogue indexes, not package names, and is filled once per click before the
        // dialog exists.
        final ArrayList<Integer> games = new ArrayList<Integer>();
        // If every catalogue game is installed, the list stays empty and the dialog shows only its
        // title and the more-games button.
        for (int i = 0; i < GameCatalog.iconCount; i++) {
            if (!MainActivity.isInstalled(activity, GameCatalog.packageNames[i]))
                games.add(i);
        }
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return games.size();
            }

            public Object getItem(int position) {
                return games.get(position);
            }

            public long getItemId(int position) {
                // The id is the catalogue index itself: if the second row holds catalogue entry 5,
                // its id is 5.
                return games.get(position);
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null)
                    convertView = activity.getLayoutInflater().inflate(R.layout.game_item, parent, false);
                int i = games.get(position);
                ((ImageView) convertView.findViewById(R.id.game_icon)).setImageResource(GameCatalog.iconIds[i]);
                ((TextView) convertView.findViewById(R.id.game_title)).setText(GameCatalog.titles[i]);
                ((TextView) convertView.findViewById(R.id.game_description)).setText(GameCatalog.descriptions[i]);
                return convertView;
            }
        };
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.more_title)
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            // which is the row position in the dialog; it goes through games to
                            // reach the catalogue index whose package name forms the market URI.
                            public void onClick(DialogInterface dialog, int which) {
                                // With no app to handle the market scheme, startActivity throws
                                // ActivityNotFoundException. It is caught and only its stack trace
                                // is printed, so the tap then does nothing.
                                try {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                            "market://details?id=" + GameCatalog.packageNames[games.get(which)])));
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setPositiveButton(R.string.more_games, new DialogInterface.OnClickListener() {
                            // This button ignores which and hands off to openPublisherMarket on
                            // the activity.
                            public void onClick(DialogInterface dialog, int which) {
                                activity.openPublisherMarket();
                            }
                        })
                        .show();
            }
        });
    }
}
