/*
 * Robolectric tests that play GameActivity through Screen.tap and Screen.idle. They check moves,
 * goals, the win and loss banners, the hint, and the stars and top level saved in the private
 * "data" preferences. start launches a level, idles 500 ms and taps the start banner; move taps
 * two neighbours and idles until nothing moves. levels copies the board's colours into an int
 * grid, so swaps can be tried with GameActivity.lines, which gives null when no line forms and
 * otherwise marks line cells with values above 0.
 */
package com.sylatia.jewelquestsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sylatia.jewelquestsaga.game.JewelSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity game;

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private void start(int level) {
        // Builds the same intent LevelClickListener sends, with the level as the "level" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("level", level);
        start(intent);
    }

    private void start(Intent intent) {
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // Half a second is idled first so the start banner is enabled before the tap that begins
        // play.
        Screen.idle(500);
        assertTrue(game.startBanner.isEnabled());
        Screen.tap(game, game.startBanner);
        assertTrue(game.started);
    }

    private void tapCell(int row, int col) {
        // Cells are SIZE apart, and the board starts TOP below the screen top, with an offset of
        // 30 into the cell. Row 2, column 3 is tapped at (3·SIZE+30, TOP+2·SIZE+30).
        Screen.tap(game, col * GameActivity.SIZE + 30, GameActivity.TOP + row * GameActivity.SIZE + 30);
    }

    /** Swaps two neighbours by taps and waits until the board is still. */
    private void move(int[] swap) {
        tapCell(swap[0], swap[1]);
        // The first tap must select its jewel; the second tap on the neighbour starts the swap.
        assertTrue(game.board[swap[0]][swap[1]].isSelected());
        tapCell(swap[2], swap[3]);
        // Waits up to 600 × 100 ms, 60 s of idle time, for moving to fall to 0, and fails if it
        // never does.
        for (int i = 0; i < 600 && game.moving > 0; i++)
            Screen.idle(100);
        assertEquals(0, game.moving);
    }

    /** The swap that breaks most of the goals still needed. */
    private int[] bestSwap() {
        // Tries the right and down neighbour of every cell on a copy of the colours, skipping
        // swaps that leave the board or form no line. Each marked cell counts once per goal colour
        // it matches that still needs jewels. Only a strictly greater count replaces the best, so
        // ties keep the first swap in row-major order, and null is returned if no swap forms a
        // line.
        int[] best = null;
        int most = -1;
        for (int r = 0; r < GameActivity.ROWS; r++) {
            for (int c = 0; c < GameActivity.COLS; c++) {
                for (int[] n : new int[][] {{r, c + 1}, {r + 1, c}}) {
                    if (n[0] >= GameActivity.ROWS || n[1] >= GameActivity.COLS)
                        continue;
                    // A fresh copy for each candidate, so every swap is tried against the
                    // unchanged board.
                    int[][] levels = levels();
                    int t = levels[r][c];
                    levels[r][c] = levels[n[0]][n[1]];
                    levels[n[0]][n[1]] = t;
                    int[][] lines = GameActivity.lines(levels);
                    if (lines == null)
                        continue;
                    int goals = 0;
                    for (int i = 0; i < GameActivity.ROWS; i++)
                        for (int j = 0; j < GameActivity.COLS; j++)
                            for (int g = 0; g < 2; g++)
                                if (lines[i][j] > 0 && levels[i][j] == game.goalColour[g] && game.goalLeft[g] > 0)
                                    goals++;
                    if (goals > most) {
                        most = goals;
                        best = new int[] {r, c, n[0], n[1]};
                    }
                }
            }
        }
        return best;
    }

    private int[][] levels() {
        int[][] levels = new int[GameActivity.ROWS][GameActivity.COLS];
        for (int r = 0; r < GameActivity.ROWS; r++)
            for (int c = 0; c < GameActivity.COLS; c++)
                levels[r][c] = game.board[r][c].getLevel();
        return levels;
    }

    private void assertBoardIsStillAndPlaced() {
        // After a move settles, no line may remain and every jewel must be back in its own cell
        // and idle. A cascade that leaves a jewel misplaced or still animating fails here.
        assertNull(GameActivity.lines(levels()));
        for (int r = 0; r < GameActivity.ROWS; r++) {
            for (int c = 0; c < GameActivity.COLS; c++) {
                JewelSprite jewel = game.board[r][c];
                assertEquals(r, jewel.getRow());
                assertEquals(c, jewel.getCol());
                assertEquals(c * GameActivity.SIZE, jewel.d_(), 0);
                assertEquals(JewelSprite.stateIdle, jewel.getKind());
            }
        }
    }

    @Test
    public void levelFromTheGridIsPlayedToAWin() {
        // The level grid is opened in MainActivity and its first cell clicked. The intent that
        // click starts is replayed into GameActivity while the menu is paused, as leaving the menu
        // would do.
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = menu.get();
        main.showLevelMenu();
        GridView grid = main.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        menu.pause();
        start(shadowOf(main).getNextStartedActivity());
        assertEquals(4, game.colours);
        assertEquals(30, game.movesLeft);
        assertEquals(6, game.goalLeft[0]);
        assertBoardIsStillAndPlaced();

        while (!game.over) {
            int left = game.movesLeft;
            move(bestSwap());
            assertEquals(left - 1, game.movesLeft);
            assertBoardIsStillAndPlaced();
        }
        assertTrue(game.winBanner.isShown());
        assertEquals(0, game.goalLeft[0] + game.goalLeft[1]);
        assertEquals(0, game.goalSprites[0].getCount() + game.goalSprites[1].getCount());
        Screen.idle(500);
        Screen.tap(game, game.winBanner);
        assertTrue(game.isFinishing());

        // Stars follow the final score: 60 or more gives 3, 30 to 59 gives 2, and less gives 1. A
        // score of 45 therefore shows ★★☆.
        int stars = game.score >= 60 ? 3 : game.score >= 30 ? 2 : 1;
        menu.resume();
        // The grid is measured and laid out at 480 by 2000 so its child cells exist and can be
        // read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        assertEquals("★★★".substring(0, stars) + "☆☆☆".substring(stars),
                ((TextView) grid.getChildAt(0).findViewById(R.id.level_stars)).getText());
        // The second cell, open with no stars, and the third, still locked, show that one win
        // raises the top level by exactly one.
        assertEquals("☆☆☆", ((TextView) grid.getChildAt(1).findViewById(R.id.level_stars)).getText());
        assertEquals(main.getString(R.string.locked), ((TextView) grid.getChildAt(2).findViewById(R.id.level_stars)).getText());
    }

    @Test
    public void swapThatMakesNoLineSwapsBackAndCostsNoMove() {
        start(1);
        int[] swap = null;
        int[][] levels = levels();
        // Scans row 0 left to right for the first neighbour swap that forms no line, copying the
        // board again after each try.
        for (int c = 0; swap == null; c++) {
            int t = levels[0][c];
            levels[0][c] = levels[0][c + 1];
            levels[0][c + 1] = t;
            if (GameActivity.lines(levels) == null)
                swap = new int[] {0, c, 0, c + 1};
            levels = levels();
        }
        JewelSprite a = game.board[0][swap[1]], b = game.board[0][swap[3]];
        move(swap);
        assertSame(a, game.board[0][swap[1]]);
        assertSame(b, game.board[0][swap[3]]);
        assertEquals(30, game.movesLeft);
        assertFalse(a.isSelected());
        assertBoardIsStillAndPlaced();
    }

    @Test
    public void tapsSelectDeselectAndMoveTheSelection() {
        start(1);
        tapCell(2, 2);
        assertSame(game.board[2][2], game.selected);
        assertEquals(JewelSprite.stateActive, game.selected.getKind());
        tapCell(2, 2);
        assertNull(game.selected);
        assertFalse(game.board[2][2].isSelected());
        tapCell(2, 2);
        tapCell(5, 5);
        assertSame(game.board[5][5], game.selected);
        assertFalse(game.board[2][2].isSelected());
    }

    @Test
    public void cascadeCostsNoMove() {
        start(1);
        // Colour 6 never appears on this board, so no goal can be met and the score comes only
        // from the clears.
        game.goalColour[0] = game.goalColour[1] = 6;
        // (r + 2c) % 4 + 1 gives colours 1 to 4 where each row alternates two colours and each
        // column cycles through all four, so no three in a line match.
        int[][] levels = new int[8][8];
        for (int r = 0; r < 8; r++)
            for (int c = 0; c < 8; c++)
                levels[r][c] = (r + 2 * c) % 4 + 1;
        // Swapping (5,0) with (5,1) makes column 0 rows 5..7 of colour 1; then (4,0) falls to row 7
        // beside two of colour 3.
        levels[6][0] = levels[7][0] = levels[5][1] = 1;
        levels[5][0] = 2;
        levels[4][0] = levels[7][1] = levels[7][2] = 3;
        levels[6][1] = levels[6][2] = 4;
        // Checks that the hand-placed cells created no line before the swap is made.
        assertNull(GameActivity.lines(levels));
        for (int r = 0; r < 8; r++)
            for (int c = 0; c < 8; c++)
                game.board[r][c].setLevel(levels[r][c]);
        move(new int[] {5, 0, 5, 1});
        // The swap costs one move, 30 down to 29, while the cascade it triggers costs none; 18 is
        // the least score accepted for both clears together.
        assertEquals(29, game.movesLeft);
        assertTrue(game.score >= 18);
    }

    @Test
    public void lossSavesNothing() {
        start(1);
        // With one move left and 20 of each goal still needed, the swap from findSwap ends the
        // game as a loss, and nothing may be written to the preferences.
        game.movesLeft = 1;
        game.goalLeft[0] = game.goalLeft[1] = 20;
        move(game.findSwap());
        assertTrue(game.over);
        assertTrue(game.loseBanner.isShown());
        assertFalse(game.winBanner.isShown());
        assertFalse(prefs().contains("starnum1"));
        assertFalse(prefs().contains("toplevel"));
    }

    @Test
    public void starsNeverGoDown() {
        // Earlier results of 3 stars and top level 9 are seeded. A win on level 3 must keep both,
        // whatever stars this game earns, even though 3 is below 9.
        prefs().edit().putInt("starnum3", 3).putInt("toplevel", 9).commit();
        start(3);
        game.goalLeft[0] = game.goalLeft[1] = 0;
        move(game.findSwap());
        assertTrue(game.winBanner.isShown());
        assertEquals(3, prefs().getInt("starnum3", 0));
        assertEquals(9, prefs().getInt("toplevel", 0));
    }

    @Test
    public void lastLevelStaysTheTopLevel() {
        // Level 188 has 6 colours, a goal of 20 and 12 moves. Winning it leaves the top level at
        // 188 rather than 189.
        start(188);
        assertEquals(6, game.colours);
        assertEquals(20, game.goalLeft[0]);
        assertEquals(12, game.movesLeft);
        game.goalLeft[0] = game.goalLeft[1] = 0;
        move(game.findSwap());
        assertEquals(188, prefs().getInt("toplevel", 0));
    }

    @Test
    public void pauseResumesAndBackWhilePausedLeaves() {
        start(1);
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.paused);
        assertTrue(game.pauseBanner.isShown());
        // While paused, board taps select nothing until the pause banner is tapped.
        tapCell(2, 2);
        assertNull(game.selected);
        Screen.tap(game, game.pauseBanner);
        assertFalse(game.paused);
        tapCell(2, 2);
        assertNotNull(game.selected);

        // A tap at (430, 55) pauses too. A back press while paused then finishes the activity.
        Screen.tap(game, 430, 55);
        assertTrue(game.paused);
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
        // Robolectric starts each test with empty preferences, so any write during this game fails
        // here.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void hintShowsOnlyAfterTheWait() {
        start(1);
        // 4.8 s of idle shows no hint. Selecting and deselecting restarts the wait, so another 4.8
        // s still shows none, but 0.4 s more, 5.2 s after the taps, does. The wait therefore lies
        // between 4.8 and 5.2 s, and taps reset it.
        Screen.idle(4800);
        assertFalse(game.highlight.isShown());
        tapCell(2, 2);
        tapCell(2, 2);
        Screen.idle(4800);
        assertFalse(game.highlight.isShown());
        Screen.idle(400);
        assertTrue(game.highlight.isShown());
        int[] swap = game.findSwap();
        // The hint sits on the first cell of findSwap's swap: d_() equals its column times SIZE
        // and u() its row times SIZE, with no TOP added.
        assertEquals(swap[1] * GameActivity.SIZE, game.highlight.d_(), 0);
        assertEquals(swap[0] * GameActivity.SIZE, game.highlight.u(), 0);
        // After another second the hint must be gone again.
        Screen.idle(1000);
        assertFalse(game.highlight.isShown());
    }
}
