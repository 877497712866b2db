/*
 * Runs one level of the match game. a() derives the level's rules from the "level" extra, the
 * resource callback loads all images into one atlas, and the scene callback builds the bar, board
 * and banners and deals a board. Taps select or swap jewels. Every break or drop adds one to
 * moving, and jewelFinished counts it down and calls settle at zero. settle then collapses
 * columns, breaks cascades, or ends the move, which may end the level or redeal the board.
 * started, paused and over gate input. A win stores stars and the next unlocked level in the
 * "data" preferences.
 */
package com.sylatia.jewelquestsaga;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sylatia.jewelquestsaga.game.ButtonSprite;
import com.sylatia.jewelquestsaga.game.HighlightSprite;
import com.sylatia.jewelquestsaga.game.JewelSprite;
import com.sylatia.jewelquestsaga.game.ProgressSprite;
import com.sylatia.jewelquestsaga.game.TimedSprite;
import com.sylatia.jewelquestsaga.game.ToggleSprite;

import org.andengine.input.a.a_2;

/**
 * Game screen: an 8x8 board under a top bar with the two goals, the moves and score bars and the
 * pause button. Swapping two neighbours that make a line of three or more breaks it; the jewels
 * above fall and new ones fill the gaps. Clearing both goals before the moves run out wins.
 */
public class GameActivity extends org.andengine.d.a.g {
    /**
     * Cell (row, col) sits at (col*SIZE, row*SIZE) inside the board sprite, whose top edge is at y
     * = TOP. So row 2, column 3 is at (180, 120) in the board and 230 down on screen. THREE_STARS
     * is both the three-star score and the score bar's maximum.
     */
    static final int ROWS = 8, COLS = 8, SIZE = 60, TOP = 110, LAST_LEVEL = 188, THREE_STARS = 60;

    /**
     * colours is how many colours deal and refills draw from, numbered 1 to colours. movesLeft
     * drops by one per swap that makes a line.
     */
    int level, colours, moves, movesLeft, score;
    /**
     * For each of the two goals, the colour to break and how many are still needed, never below 0.
     */
    final int[] goalColour = new int[2], goalLeft = new int[2];
    /**
     * Indexed [row][col]. After the first deal every cell holds a jewel, which levels(), settle
     * and collapse rely on.
     */
    final JewelSprite[][] board = new JewelSprite[ROWS][COLS];
    JewelSprite selected;
    /** Jewels whose animation is not over yet. */
    int moving;
    /**
     * started is set once the start banner is tapped, paused while the pause banner is up, and
     * over once the level has ended.
     */
    boolean started, paused, over;

    private RescueHandler handler;
    private org.andengine.opengl.c.c.f jewelRegion, countRegion, highlightRegion, sparkleRegion;
    private org.andengine.opengl.c.c.d bgRegion, barRegion, startRegion, pausedRegion, winRegion, loseRegion,
            pauseRegion, movesBarRegion, scoreBarRegion;
    private org.andengine.c.c.e scene;
    private org.andengine.c.e.e boardSprite;
    final JewelSprite[] goalSprites = new JewelSprite[2];
    private final TimedSprite[] sparkles = new TimedSprite[2];
    private ProgressSprite movesBar, scoreBar;
    HighlightSprite highlight;
    ToggleSprite startBanner, pauseBanner, winBanner, loseBanner;

    /**
     * The bar is given the running total, not the increment.
     */
    static void addScore(GameActivity activity, int count) {
        activity.score += count;
        activity.scoreBar.setProgress(activity.score);
    }

    /**
     * This jewel's animation is over; once none is left moving, the board moves on.
     */
    static void jewelFinished(GameActivity activity, JewelSprite jewel) {
        // Uses a pre-decrement. With three jewels moving, only the third call brings moving to 0
        // and calls settle.
        if (--activity.moving == 0)
            activity.settle();
    }

    static void showHint(GameActivity activity, HighlightSprite highlight) {
        // With no possible swap the hint stays hidden. Otherwise it goes to the first cell's board
        // coordinates, so swap {2, 3, 2, 4} puts it at (180, 120).
        int[] swap = activity.findSwap();
        if (swap == null)
            return;
        highlight.a_(swap[1] * SIZE, swap[0] * SIZE);
        highlight.b(true);
        highlight.flashFor(300);
    }

    static void bannerShown(GameActivity activity, ToggleSprite banner) {
        banner.setEnabled(true);
    }

    /**
     * index is 0 or 1 and selects both the badge and its sparkle.
     */
    void updateCount(int index, int count) {
        goalSprites[index].setCount(count);
        goalSprites[index].bounce();
        sparkles[index].restart();
    }

    @Override
    public org.andengine.b.c.b a() {
        // Colours are 4 up to level 60, 5 up to level 120, then 6. Moves are 30 minus a tenth of
        // the level, at least 12: level 45 gives 26 and level 180 gives 12. Each goal needs
        // min(20, 6 + level/12), so level 45 needs 9.
        level = getIntent().getIntExtra("level", 1);
        colours = level <= 60 ? 4 : level <= 120 ? 5 : 6;
        moves = movesLeft = Math.max(12, 30 - level / 10);
        goalColour[0] = org.andengine.e.h.a.a(1, colours);
        // The second goal takes the next colour and wraps around. With 5 colours, 3 becomes 4 and
        // 5 becomes 5 % 5 + 1 = 1, so the two goals never share a colour.
        goalColour[1] = goalColour[0] % colours + 1;
        goalLeft[0] = goalLeft[1] = Math.min(20, 6 + level / 12);
        return new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_FIXED, new org.andengine.b.c.a.b(),
                new org.andengine.b.a.a_2(0, 0, MainActivity.screenWidth, MainActivity.screenHeight));
    }

    /**
     * All images share one 1024x1024 atlas. The four loaded with two extra numbers become the type
     * f regions, and the rest become type d regions.
     */
    @Override
    public void a(org.andengine.d.b callback) {
        org.andengine.opengl.c.a.a.b.a("gfx/");
        org.andengine.opengl.c.a.a.c atlas = new org.andengine.opengl.c.a.a.c(B(), 1024, 1024,
                org.andengine.opengl.c.f.b);
        bgRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "gamebg.png");
        barRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "topbar.png");
        startRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "start.png");
        pausedRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "paused.png");
        winRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "win.png");
        loseRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "lose.png");
        pauseRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "pause.png");
        movesBarRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "movebar.png");
        scoreBarRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "scorebar.png");
        jewelRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "jewels.png", 12, 1);
        countRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "counts.png", 20, 1);
        highlightRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "highlight.png", 2, 1);
        sparkleRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "sparkle.png", 4, 1);
        // If packing fails, the error is printed and loading carries on.
        try {
            atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
        } catch (final org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        atlas.f();
        callback.a();
    }

    @Override
    public void a(org.andengine.d.c callback) {
        // Created before any banner can be tapped, because bannerTapped posts to it.
        handler = new RescueHandler(this);
        scene = new org.andengine.c.c.e();
        scene.a(false);
        scene.b(new org.andengine.c.e.e(0, 0, MainActivity.screenWidth, MainActivity.screenHeight, bgRegion, A()));
        scene.b(new org.andengine.c.e.e(0, 0, barRegion, A()));
        // Takes touches over the whole 8x8 area and maps local coordinates to a cell. A touch at
        // (130, 75) gives row 75/60 = 1 and column 130/60 = 2.
        boardSprite = new org.andengine.c.e.e(0, TOP, COLS * SIZE, ROWS * SIZE, bgRegion, A()) {
            @Override
            public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN)
                    tap((int) (pTouchAreaLocalY / SIZE), (int) (pTouchAreaLocalX / SIZE));
                return true;
            }
        };
        scene.b(boardSprite);
        // It is given to the scene through both b and a, as the pause button is. Banners get a
        // here and b only when shown.
        scene.a(boardSprite);
        for (int i = 0; i < 2; i++) {
            // The goal badges sit at x = 10 and x = 80, each with its sparkle at the same place.
            goalSprites[i] = new JewelSprite(10 + i * 70, 25, SIZE, SIZE, jewelRegion, countRegion, A());
            goalSprites[i].setLevel(goalColour[i]);
            goalSprites[i].setCount(goalLeft[i]);
            scene.b(goalSprites[i]);
            sparkles[i] = new TimedSprite(10 + i * 70, 25, sparkleRegion, A());
            scene.b(sparkles[i]);
        }
        movesBar = new ProgressSprite(160, 30, movesBarRegion, A());
        // The moves bar starts full, since movesLeft equals moves.
        movesBar.setMaxProgress(moves);
        movesBar.setProgress(movesLeft);
        scene.b(movesBar);
        scoreBar = new ProgressSprite(160, 70, scoreBarRegion, A());
        scoreBar.setMaxProgress(THREE_STARS);
        scoreBar.setProgress(0);
        scene.b(scoreBar);
        ButtonSprite pauseButton = new ButtonSprite(400, 30, pauseRegion, A()) {
            @Override
            public void onClicked() {
                pauseGame();
            }
        };
        scene.b(pauseButton);
        scene.a(pauseButton);
        // The first deal creates and attaches every jewel before the highlight is attached to the
        // board.
        deal();
        highlight = new HighlightSprite(0, 0, highlightRegion, A());
        highlight.b(false);
        boardSprite.b(highlight);
        startBanner = banner(startRegion);
        pauseBanner = banner(pausedRegion);
        winBanner = banner(winRegion);
        loseBanner = banner(loseRegion);
        callback.a(scene);
    }

    private ToggleSprite banner(org.andengine.opengl.c.c.d region) {
        // Centres the banner on the board. A 300x120 banner on a 480-wide screen sits at x = 90
        // and y = 110 + 180 = 290.
        ToggleSprite banner = new ToggleSprite((MainActivity.screenWidth - region.getWidth()) / 2,
                TOP + (ROWS * SIZE - region.getHeight()) / 2, region, A()) {
            @Override
            public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Taps count only after setEnabled(true). Before that, touches are still
                // swallowed.
                if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN && isEnabled())
                    bannerTapped(this);
                return true;
            }
        };
        banner.b(false);
        scene.a(banner);
        return banner;
    }

    @Override
    public void a(org.andengine.c.c.e scene, org.andengine.d.d callback) {
        showBanner(startBanner, new ScoreListenerA(this, startBanner));
        callback.a();
    }

    private void showBanner(ToggleSprite banner, org.andengine.c.a.h<org.andengine.c.c_2> listener) {
        // The listener may be null, as for the pause banner, which pauseGame enables directly
        // instead.
        scene.b(banner);
        banner.b(true);
        banner.a(new org.andengine.c.a.q(0.3f, 0f, 1f, listener));
    }

    private void bannerTapped(ToggleSprite banner) {
        // The start banner marks the game started and starts the hint wait, the pause banner
        // unpauses, and a win or lose banner closes the activity. Start and resume each post a
        // task to the handler.
        if (banner == startBanner) {
            started = true;
            handler.post(new StartGameTask(this, banner));
            waitForHint();
        } else if (banner == pauseBanner) {
            paused = false;
            handler.post(new ResumeGameTask(this, banner));
        } else {
            finish();
        }
    }

    void pauseGame() {
        // Pausing only happens during live play. It does nothing before the start, when already
        // paused, or after the end.
        if (!started || paused || over)
            return;
        paused = true;
        showBanner(pauseBanner, null);
        pauseBanner.setEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pauses a running game and leaves in every other case, including while already
        // paused. The event is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (started && !paused && !over)
                pauseGame();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void tap(int row, int col) {
        // Taps are ignored while any jewel is still animating, as well as before the start, while
        // paused and after the end.
        if (!started || paused || over || moving > 0)
            return;
        cancelHint();
        JewelSprite jewel = board[row][col];
        JewelSprite old = selected;
        if (old != null)
            select(old, false);
        // Tapping with nothing selected, or tapping a jewel more than one step away, selects the
        // tapped jewel. Tapping the selected jewel again only clears it. Tapping a side neighbour
        // swaps the two. From (3,3), tapping (3,4) swaps, while (4,4) is two steps away and
        // becomes the new selection.
        if (old == null || (old != jewel && Math.abs(old.getRow() - row) + Math.abs(old.getCol() - col) > 1))
            select(jewel, true);
        else if (old != jewel)
            swap(old, jewel);
        // A swap that broke jewels has raised moving, so settle restarts the hint wait later.
        if (moving == 0)
            waitForHint();
    }

    private void select(JewelSprite jewel, boolean on) {
        jewel.setSelected(on);
        jewel.setKind(on ? JewelSprite.stateActive : JewelSprite.stateIdle);
        selected = on ? jewel : null;
        if (on)
            jewel.pulse();
    }

    private void swap(JewelSprite a, JewelSprite b) {
        // The sound plays for every attempted swap, including one that is undone.
        if (MainActivity.effectEnabled)
            MainActivity.buttonSound.d();
        // The swap is made on the board first so lines() judges the result. Without a line it is
        // reversed, both jewels shake, and no move is spent.
        exchange(a, b);
        int[][] lengths = lines(levels());
        if (lengths == null) {
            exchange(a, b);
            a.shake();
            b.shake();
            return;
        }
        movesLeft--;
        movesBar.setProgress(movesLeft);
        resolve(lengths);
    }

    private void exchange(JewelSprite a, JewelSprite b) {
        int row = a.getRow(), col = a.getCol();
        place(a, b.getRow(), b.getCol());
        place(b, row, col);
    }

    private void place(JewelSprite jewel, int row, int col) {
        board[row][col] = jewel;
        jewel.setCell(row, col);
        // Keeps the array slot, the jewel's own cell and its pixel offset in step. tap, lines and
        // collapse all rely on them agreeing.
        jewel.a_(col * SIZE, row * SIZE);
    }

    /**
     * Breaks every jewel in a line (lengths from lines()); each one's listener fires when its animation is over, one after
     * another, so that a goal's badge ends on the last count.
     */
    private void resolve(int[][] lengths) {
        // Each broken jewel waits 0.4 s plus 0.05 s for every jewel already counted in moving, so
        // the third jewel broken in a move waits 0.5 s. moving rises by one per jewel for
        // jewelFinished to count back down.
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                if (lengths[r][c] == 0)
                    continue;
                JewelSprite jewel = board[r][c];
                jewel.setKind(JewelSprite.stateBroken);
                jewel.fall();
                // A goal-coloured jewel counts its goal down, never below 0, and shows the new
                // remainder. Any other jewel shows the length of its longest line.
                int goal = jewel.getLevel() == goalColour[0] ? 0 : jewel.getLevel() == goalColour[1] ? 1 : -1;
                if (goal >= 0) {
                    goalLeft[goal] = Math.max(0, goalLeft[goal] - 1);
                    jewel.setCount(goalLeft[goal]);
                    jewel.a(new org.andengine.c.a.b(0.4f + 0.05f * moving, new LevelListenerE(this, goal, jewel)));
                } else {
                    jewel.setCount(lengths[r][c]);
                    jewel.a(new org.andengine.c.a.b(0.4f + 0.05f * moving, new LevelListenerD(this, jewel)));
                }
                moving++;
            }
        }
    }

    /**
     * Broken jewels leave, those above fall into the gaps and new ones fill each column from the top.
     */
    private void collapse() {
        // Walks each column bottom up, with write marking the lowest row still to fill. Kept
        // jewels drop to write, broken ones go to y() and are overwritten, and rows above the last
        // kept jewel get new jewels. If rows 7 and 5 broke, row 6 goes to 7, rows 4 to 0 go to 6
        // to 2, and rows 1 and 0 are new.
        for (int c = 0; c < COLS; c++) {
            int write = ROWS - 1;
            for (int r = ROWS - 1; r >= 0; r--) {
                JewelSprite jewel = board[r][c];
                if (jewel.getKind() == JewelSprite.stateBroken) {
                    jewel.y();
                } else {
                    if (r != write)
                        drop(jewel, write, c);
                    write--;
                }
            }
            for (int r = write; r >= 0; r--)
                drop(newJewel(org.andengine.e.h.a.a(1, colours)), r, c);
        }
    }

    private void drop(JewelSprite jewel, int row, int col) {
        place(jewel, row, col);
        jewel.setKind(JewelSprite.stateFall);
        // Lower rows wait less: row 7 waits 0.05 s and row 0 waits 0.4 s. Each listener fires 0.4
        // s after its drop delay.
        float delay = 0.05f * (ROWS - row);
        jewel.dropTo(delay);
        jewel.a(new org.andengine.c.a.b(delay + 0.4f, new LevelListenerC(this, jewel)));
        moving++;
    }

    private JewelSprite newJewel(int colour) {
        JewelSprite jewel = new JewelSprite(0, 0, SIZE, SIZE, jewelRegion, countRegion, A());
        jewel.setLevel(colour);
        jewel.setKind(JewelSprite.stateIdle);
        // Attached to the board sprite, so the offsets place gives are board coordinates.
        boardSprite.b(jewel);
        return jewel;
    }

    /**
     * The last moving jewel is over: clear the broken ones, break new lines, or end the move.
     */
    private void settle() {
        // Broken jewels on the board mean the break animations have just ended. collapse starts
        // the falls and returns, and the following settle, after the falls, runs the checks below.
        for (JewelSprite[] row : board) {
            for (JewelSprite jewel : row) {
                if (jewel.getKind() == JewelSprite.stateBroken) {
                    collapse();
                    return;
                }
            }
        }
        // Every jewel goes back to idle before the board is judged again.
        for (JewelSprite[] row : board) {
            for (JewelSprite jewel : row)
                jewel.setKind(JewelSprite.stateIdle);
        }
        int[][] lengths = lines(levels());
        // Cascades are checked before the end, so a refill that makes a line still breaks with no
        // moves left. A win is checked before a loss, so clearing both goals on the last move
        // wins.
        if (lengths != null) {
            resolve(lengths);
        } else if (goalLeft[0] == 0 && goalLeft[1] == 0) {
            end(true);
        } else if (movesLeft == 0) {
            end(false);
        } else {
            // When no swap can make a line, the board is recoloured in place before the hint wait
            // restarts.
            if (findSwap() == null)
                deal();
            waitForHint();
        }
    }

    private void end(boolean won) {
        over = true;
        cancelHint();
        if (won) {
            // Stars are 3 for a score of 60 or more, 2 for 30 to 59, and 1 otherwise, so a score
            // of 45 earns 2.
            int stars = score >= THREE_STARS ? 3 : score >= THREE_STARS / 2 ? 2 : 1;
            SharedPreferences prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
            // Only improvements are written: the best star count for this level, and the highest
            // unlocked level. That level is level + 1 capped at 188, and 1 when nothing is stored
            // yet.
            prefs.edit()
                    .putInt("starnum" + level, Math.max(prefs.getInt("starnum" + level, 0), stars))
                    .putInt("toplevel", Math.max(prefs.getInt("toplevel", 1), Math.min(LAST_LEVEL, level + 1)))
                    .commit();
        }
        ToggleSprite banner = won ? winBanner : loseBanner;
        showBanner(banner, new ScoreListenerF(this, banner));
    }

    /**
     * Deals the board afresh: no line of three, and at least one swap that makes one.
     */
    private void deal() {
        // The whole board is dealt again until at least one swap makes a line.
        do {
            for (int r = 0; r < ROWS; r++) {
                for (int c = 0; c < COLS; c++) {
                    int colour;
                    // Redraws a colour while it would complete three with the two cells to the
                    // left or the two above. Cells are filled left to right, top to bottom, so
                    // those are the only finished neighbours.
                    do {
                        colour = org.andengine.e.h.a.a(1, colours);
                    } while ((c >= 2 && board[r][c - 1].getLevel() == colour && board[r][c - 2].getLevel() == colour)
                            || (r >= 2 && board[r - 1][c].getLevel() == colour && board[r - 2][c].getLevel() == colour));
                    // The first deal creates jewels, and later deals only recolour the existing
                    // ones.
                    if (board[r][c] == null)
                        place(newJewel(colour), r, c);
                    else
                        board[r][c].setLevel(colour);
                }
            }
        } while (findSwap() == null);
    }

    private void waitForHint() {
        // cancelHint, called on the next tap and at the end, resets the highlight this call arms.
        highlight.a(2500, false, new LevelSceneAction(this, highlight));
    }

    private void cancelHint() {
        highlight.f(0);
        highlight.b(false);
    }

    private int[][] levels() {
        int[][] levels = new int[ROWS][COLS];
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++)
                levels[r][c] = board[r][c].getLevel();
        }
        return levels;
    }

    /**
     * The length of the longest line of three or more through each cell, or null when there is none.
     */
    static int[][] lines(int[][] levels) {
        // Scans rows (d = 0), then columns (d = 1). A run ends when the colour changes or j
        // reaches the end. A run of three or more marks its cells with its length, and the larger
        // value is kept where a row run and a column run cross. Colours 1,1,1,2,2,2,2,3 mark cells
        // 0 to 2 with 3 and cells 3 to 6 with 4. Both scans bound i by ROWS and j by COLS, which
        // relies on ROWS equalling COLS.
        int[][] lengths = new int[ROWS][COLS];
        boolean found = false;
        for (int d = 0; d < 2; d++) {
            for (int i = 0; i < ROWS; i++) {
                int start = 0;
                for (int j = 1; j <= COLS; j++) {
                    if (j < COLS && at(levels, d, i, j) == at(levels, d, i, start))
                        continue;
                    for (int k = start; j - start >= 3 && k < j; k++) {
                        int r = d == 0 ? i : k, c = d == 0 ? k : i;
                        lengths[r][c] = Math.max(lengths[r][c], j - start);
                        found = true;
                    }
                    start = j;
                }
            }
        }
        return found ? lengths : null;
    }

    private static int at(int[][] levels, int direction, int i, int j) {
        // Direction 0 reads along row i, and direction 1 reads down column i.
        return direction == 0 ? levels[i][j] : levels[j][i];
    }

    /**
     * A swap {row, col, row2, col2} with the right or lower neighbour that makes a line, or null.
     */
    int[] findSwap() {
        // Tries each cell with its right and its lower neighbour on a fresh copy of the colours,
        // in row-major order. It returns the first swap lines() accepts, and the copy per trial
        // keeps one trial from affecting the next.
        int[][] levels = levels();
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                // Left and upper neighbours are covered from the other cell, so each adjacent pair
                // is tried once.
                for (int[] n : new int[][] {{r, c + 1}, {r + 1, c}}) {
                    if (n[0] >= ROWS || n[1] >= COLS)
                        continue;
                    int[][] swapped = new int[ROWS][];
                    for (int i = 0; i < ROWS; i++)
                        swapped[i] = levels[i].clone();
                    swapped[r][c] = levels[n[0]][n[1]];
                    swapped[n[0]][n[1]] = levels[r][c];
                    if (lines(swapped) != null)
                        return new int[] {r, c, n[0], n[1]};
                }
            }
        }
        return null;
    }

    @Override
    protected int h() {
        return R.layout.game;
    }

    @Override
    protected int i() {
        return R.id.game_surface;
    }

    @Override
    public void k() {
        // Both methods call the base first. k() calls d() on the music only when music is enabled,
        // present and i() is false, and l() calls e() only when i() is true.
        super.k();
        if (MainActivity.musicEnabled && MainActivity.backMusic != null && !MainActivity.backMusic.i())
            MainActivity.backMusic.d();
    }

    @Override
    public void l() {
        super.l();
        if (MainActivity.musicEnabled && MainActivity.backMusic != null && MainActivity.backMusic.i())
            MainActivity.backMusic.e();
    }
}
