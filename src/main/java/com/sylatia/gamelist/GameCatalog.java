/*
 * Static tables listing promoted games as parallel arrays: the same index in iconIds,
 * packageNames, titles and descriptions refers to one game. Entries must therefore be added,
 * removed or reordered in all four together. Each array currently holds 17 entries.
 */
package com.sylatia.gamelist;

import com.meldador.ad.lib.R;

public final class GameCatalog {

    /**
     * Drawable resource ids from the library's R class, one per game in the same order as
     * packageNames; the field is public and non-final, so any caller can replace elements or the
     * whole array.
     */
    public static int[] iconIds = new int[] {
            R.drawable.abc_ab_solid_light_holo, R.drawable.abc_ic_voice_search_api_holo_light,
            R.drawable.abc_item_background_holo_dark, R.drawable.abc_list_divider_holo_dark,
            R.drawable.abc_list_selector_holo_light, R.drawable.abc_menu_dropdown_panel_holo_dark,
            R.drawable.abc_menu_dropdown_panel_holo_light, R.drawable.abc_menu_hardkey_panel_holo_dark,
            R.drawable.abc_menu_hardkey_panel_holo_light, R.drawable.abc_search_dropdown_dark,
            R.drawable.abc_search_dropdown_light, R.drawable.abc_spinner_ab_holo_light,
            R.drawable.abc_list_divider_holo_light, R.drawable.abc_list_longpressed_holo, R.drawable.abc_item_background_holo_light,
            R.drawable.abc_list_focused_holo, R.drawable.abc_ab_stacked_solid_dark_holo,
        };

    /**
     * Package names identifying each game; index i pairs with titles[i], descriptions[i] and
     * iconIds[i].
     */
    public static String[] packageNames = new String[] {
        "com.sylatia.buttonscrush",
        "com.sylatia.fruitbreak",
        "com.sylatia.fruitcrush",
        "com.sylatia.fruitmania",

        "com.sylatia.jewelmatch2",
        "com.sylatia.jewelmatch3",
        "com.sylatia.jewelquest2",
        "com.sylatia.jewelquest3",
        "com.sylatia.jewelquest4",
        "com.sylatia.jewelquest5",

        "com.itxinke.jewelsquest",
        "com.sylatia.trafficunblock",

        "com.sylatia.fruitmania2",
        "com.sylatia.fruitsplash",
        "com.sylatia.fruitcrush2",
        "com.sylatia.fruitsmash",

        "com.sylatia.jewelquestsaga"
    };

    /**
     * Display names, aligned by index with packageNames.
     */
    public static String[] titles = new String[] {
        "Buttons Crush",
        "Fruit Break",
        "Fruit Crush",
        "Fruit Mania",

        "Jewel Match 2",
        "Jewel Match 3",
        "Jewel Quest 2",
        "Jewel Quest 3",
        "Jewel Quest 4",
        "Jewel Quest 5",

        "Jewels Quest",
        "Traffic Unblock",

        "Fruit Mania 2",
        "Fruit Splash",
        "Fruit Crush2",
        "Fruit Smash",

        "Buttons Rescue"
    };

    /**
     * Short taglines, aligned by index with titles.
     */
    public static String[] descriptions = new String[] {
        "Collect all of the coins!",
        "Farm puzzle adventure!",
        "Easy to play,hard to master!",
        "Collect fruits, Fantastic!",

        "Awesome visual effects !",
        "Match 3,Disppear the jewels!",
        "More than 2 million downloads!",
        "More than 1 million downloads!",
        "More than 1 million downloads!",
        "Everyone loves to play this game!",

        "More than 50w downloads!",
        "Help the red car get out!",

        "Fruit Collect in this little farm!",
        "Wars of fruit and the mud",
        "Fruit Adventure",
        "Collect the Fruits!",

        "Save the Buttons!"
    };

    /**
     * Computed once from iconIds.length when the class initialises, giving 17; reassigning iconIds
     * afterwards does not change it.
     */
    public static final int iconCount = iconIds.length;

}
