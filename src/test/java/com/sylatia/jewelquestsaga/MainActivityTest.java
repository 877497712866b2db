/*
 * Robolectric tests that launch MainActivity from the package's launch intent and check its main
 * menu. They cover the menu layout at fixed screen sizes, the music and effect toggles kept in the
 * "data" preferences, the level grid opened by the classic item, the back key, starting a level,
 * and the more-games and help dialogs. start must run first in each test, because item, grid and
 * cell all read the activity it stores. Screen.tap drives the menu with real touch events at an
 * entity's centre, then runs the main looper so the results can be checked.
 */
package com.sylatia.jewelquestsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylatia.gamelist.GameCatalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can pause, resume, stop and destroy the activity after start has built it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * screenWidth and screenHeight are static, so a height set by one test (854 in
     * tallScreenIs854High) would carry into the next; each test starts from 480 by 720 instead.
     */
    @Before
    public void resetScreenSize() {
        MainActivity.screenWidth = 480;
        MainActivity.screenHeight = 720;
    }

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sylatia.jewelquestsaga");
        // Checks that the launcher entry resolves to MainActivity, so the manifest is tested along
        // with the activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume until it is visible, so the
        // menu and music exist on return.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        return activity = controller.get();
    }

    /**
     * Tests seed this file before start and read it after taps; it is the store checked for
     * "music", "effect", "starnum1" and "toplevel".
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Gives the first child of the given type and fails with an AssertionError that names the type
     * when there is none.
     */
    private org.andengine.c.a_2 item(Class<?> type) {
        for (org.andengine.c.a_2 child : activity.getEngine().scene.e(1).getChildren())
            if (type.isInstance(child))
                return child;
        throw new AssertionError(type + " not in the menu");
    }

    /**
     * A GridView makes child views only on layout, so it is measured and laid out at 480 by 10000
     * here; without that, getChildAt returns null. The large height lets many rows exist at once.
     */
    private GridView grid() {
        GridView grid = activity.findViewById(R.id.gridview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 10000);
        return grid;
    }

    /**
     * Levels are 1-based, so level 1 is child 0. This matches the adapter position only because a
     * fresh layout starts at the top. The result reads like "1 ★★☆".
     */
    private String cell(int level) {
        View cell = grid().getChildAt(level - 1);
        return ((TextView) cell.findViewById(R.id.level_number)).getText() + " "
                + ((TextView) cell.findViewById(R.id.level_stars)).getText();
    }

    @Test
    public void startShowsTheMenuAndPlaysMusic() {
        start();
        assertEquals(MainActivity.MENU_MAIN, activity.menuState);
        assertEquals(View.GONE, activity.optionView.getVisibility());
        assertTrue(MainActivity.backMusic.i());
        // Any of back0, back1 or back2 is accepted, so the test does not depend on which track is
        // chosen.
        assertTrue(MainActivity.backMusic.file.matches("audio/back[012]\\.ogg"));
        assertEquals("audio/button.ogg", MainActivity.buttonSound.file);
        org.andengine.c.a_2 title = activity.getEngine().scene.e(0).e(1);
        assertEquals("gfx/title.png", ((org.andengine.c.e.e) title).O().getFile());
        assertEquals(90, title.d_(), 0);
        org.andengine.c.a_2 classic = item(ClassicMenuItem.class), more = item(MoreMenuItem.class);
        // Expected values are worked out for height 720: classic at 120+26+100 = 246, the toggles
        // at 720-64 = 656 and 656-4-64 = 588, and help at 660. more is placed from classic's own
        // values plus 60.
        assertEquals(120 + 26 + 100, classic.u(), 0);
        assertEquals(classic.u() + classic.J() + 60, more.u(), 0);
        assertEquals(720 - 64, item(EffectToggleSprite.class).u(), 0);
        assertEquals(720 - 64 - 4 - 64, item(MusicToggleSprite.class).u(), 0);
        assertEquals(720 - 60, item(HelpMenuItem.class).u(), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tallScreenIs854High() {
        start();
        // 360 by 640 dp is 16:9, which gives about 853.3 at width 480; the test expects 854.
        // classic then sits 27 lower than in the 720 layout.
        assertEquals(854, MainActivity.screenHeight);
        assertEquals(120 + 26 + 100 + 27, item(ClassicMenuItem.class).u(), 0);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void screenOf5To3Is800High() {
        start();
        // 5:3 at width 480 gives 480*5/3 = 800 exactly.
        assertEquals(800, MainActivity.screenHeight);
    }

    @Test
    public void musicToggleIsSavedAndKept() {
        start();
        Screen.tap(activity, item(MusicToggleSprite.class));
        assertFalse(MainActivity.musicEnabled);
        assertFalse(prefs().getBoolean("music", true));
        assertFalse(MainActivity.backMusic.i());
        assertEquals("gfx/musicoff.png", activity.musicRegion.getFile());
        // The first activity is destroyed and a new one started, so the second half checks that
        // the saved music-off state is applied at launch.
        controller.pause().stop().destroy();
        start();
        assertFalse(MainActivity.musicEnabled);
        assertFalse(MainActivity.backMusic.i());
        assertEquals("gfx/musicoff.png", activity.musicRegion.getFile());
        Screen.tap(activity, item(MusicToggleSprite.class));
        assertTrue(MainActivity.backMusic.i());
        assertEquals("gfx/musicon.png", activity.musicRegion.getFile());
    }

    @Test
    public void effectToggleSilencesClicks() {
        start();
        Screen.tap(activity, item(EffectToggleSprite.class));
        assertFalse(prefs().getBoolean("effect", true));
        assertEquals("gfx/effectoff.png", activity.effectRegion.getFile());
        Screen.tap(activity, item(ClassicMenuItem.class));
        // With effects off, tapping classic sounds no click.
        assertEquals(0, MainActivity.buttonSound.plays);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Runs the work the back key posted, so the main menu takes the next taps.
        Screen.idle(0);
        Screen.tap(activity, item(EffectToggleSprite.class));
        assertEquals("gfx/effecton.png", activity.effectRegion.getFile());
        Screen.tap(activity, item(ClassicMenuItem.class));
        // Only one play is counted: the toggle tap at 138 sounded none, and the classic tap after
        // it sounded one.
        assertEquals(1, MainActivity.buttonSound.plays);
    }

    @Test
    public void classicShowsTheLevelGridAndBackLeavesIt() {
        // Seed data: level 1 has 2 stars and toplevel 2 unlocks levels 1 and 2. Level 2 has no
        // starnum, so it shows three empty stars, and level 3 shows Locked.
        prefs().edit().putInt("starnum1", 2).putInt("toplevel", 2).commit();
        start();
        Screen.tap(activity, item(ClassicMenuItem.class));
        assertEquals(View.VISIBLE, activity.optionView.getVisibility());
        assertEquals(MainActivity.MENU_LEVEL, activity.menuState);
        assertEquals(188, grid().getAdapter().getCount());
        assertEquals("1 ★★☆", cell(1));
        assertEquals("2 ☆☆☆", cell(2));
        assertEquals("3 Locked", cell(3));

        activity.findViewById(R.id.backbutton).performClick();
        Screen.idle(0);
        assertEquals(View.GONE, activity.optionView.getVisibility());
        assertEquals(MainActivity.MENU_MAIN, activity.menuState);

        Screen.tap(activity, item(ClassicMenuItem.class));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainActivity.MENU_MAIN, activity.menuState);
        // With a state that is neither main nor level, back does not finish the activity. Only
        // MENU_MAIN does, and it returns true.
        activity.menuState = -1;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.menuState = MainActivity.MENU_MAIN;
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingALevelStartsItOnlyWhenUnlocked() {
        start();
        Screen.tap(activity, item(ClassicMenuItem.class));
        GridView grid = grid();
        // With nothing seeded, level 2 (position 1) is locked, so tapping it starts nothing.
        // Position 0 starts GameActivity with level 1, which is the position plus one.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("level", 0));

        // Pausing stops the music and resuming restarts it. Because the grid is showing, resume
        // also reloads the stars, so level 1 now reads three full stars.
        controller.pause();
        assertFalse(MainActivity.backMusic.i());
        prefs().edit().putInt("starnum1", 3).putInt("toplevel", 2).commit();
        controller.resume();
        assertTrue(MainActivity.backMusic.i());
        assertEquals("1 ★★★", cell(1));
        assertEquals("2 ☆☆☆", cell(2));
    }

    @Test
    public void starsAreReloadedOnResumeOnlyInTheLevelGrid() {
        start();
        prefs().edit().putInt("toplevel", 5).commit();
        controller.pause().resume();
        // On the main menu, resume leaves topLevel at 1 even though the preference says 5. Only
        // with the grid shown is it reloaded.
        assertEquals(1, activity.topLevel);
        Screen.tap(activity, item(ClassicMenuItem.class));
        controller.pause().resume();
        assertEquals(5, activity.topLevel);
    }

    @Test
    public void moreListsOtherGamesNotInstalled() {
        start();
        Screen.tap(activity, item(MoreMenuItem.class));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // There is one row fewer than the catalog has entries, and no row's item, which is an
        // index into the catalog arrays, names this app's package.
        assertEquals(GameCatalog.iconCount - 1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(GameCatalog.titles[0], ((TextView) row.findViewById(R.id.game_title)).getText());
        assertEquals(GameCatalog.descriptions[0], ((TextView) row.findViewById(R.id.game_description)).getText());
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertFalse(GameCatalog.packageNames[(Integer) list.getAdapter().getItem(i)].equals(activity.getPackageName()));

        // Row 2 opens the market details page for catalog entry 2, and the positive button below
        // opens the publisher search.
        shadowOf(dialog).clickOnItem(2);
        assertEquals("market://details?id=" + GameCatalog.packageNames[2],
                shadowOf(activity).getNextStartedActivity().getData().toString());
        Screen.tap(activity, item(MoreMenuItem.class));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle(0);
        assertEquals("market://search?q=pub:ExampleStudio", shadowOf(activity).getNextStartedActivity().getData().toString());

        // With no app for market links, either choice leaves the menu running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screen.tap(activity, item(MoreMenuItem.class));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Screen.tap(activity, item(MoreMenuItem.class));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpShowsTheRules() {
        start();
        Screen.tap(activity, item(HelpMenuItem.class));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The help dialog's message is exactly the help_text string.
        assertEquals(activity.getString(R.string.help_text), shadowOf(dialog).getMessage().toString());
    }
}
