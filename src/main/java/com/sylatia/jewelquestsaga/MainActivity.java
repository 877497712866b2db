/*
 * Runs the game's main menu on the engine base class. a() fixes the logical screen size and
 * camera, the resource callback loads preferences, audio and textures, and the scene callback
 * builds a two-layer scene with the background, title and menu sprites. b_() wires the Android
 * views for the level grid, whose stars come from the same "data" preferences read for the sound
 * flags. menuState records whether the main or level menu is showing and decides what the back key
 * does and whether k() refreshes the grid. Screen size, sound flags and audio objects are static
 * fields shared by every instance.
 */
package com.sylatia.jewelquestsaga;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import com.shared.menu.IconTexture;
import com.shared.menu.MenuItemSprite;
import com.badlogic.gdx.AdsApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.opengl.view.RenderSurfaceView;

public class MainActivity extends org.andengine.d.a.g {

    /**
     * Defaults to 480 by 720; applyScreenSize may raise the height to 854 or 800, and every shown
     * path keeps the width at 480.
     */
    public static int screenWidth = 480, screenHeight = 720;
    /**
     * Set from the "effect" and "music" preferences in loadSettingsAndAudio, true when the key is
     * absent.
     */
    public static boolean musicEnabled, effectEnabled;

    private org.andengine.b.a.a_2 camera;
    private org.andengine.opengl.c.a.a.c atlas;
    public org.andengine.opengl.c.c.d bgRegion, titleRegion;
    public org.andengine.opengl.c.c.f classicRegion, moreRegion, helpRegion;
    public IconTexture musicTexture;
    public org.andengine.opengl.c.c.d musicRegion;
    public IconTexture effectTexture;
    public org.andengine.opengl.c.c.d effectRegion;
    private org.andengine.c.c.e scene;
    private MenuItemSprite classicItem;

    RenderSurfaceView surfaceView;
    FrameLayout optionView;
    LevelAdapter gridAdapter;
    /**
     * Raw list of LevelStar objects where index i holds level i + 1, filled by loadLevelStars.
     */
    ArrayList levelStars;
    /**
     * Highest level from the "toplevel" preference, 1 when the key is absent.
     */
    int topLevel;

    public static org.andengine.a.c.a_2 buttonSound;
    public static org.andengine.a.b.a_2 backMusic;

    /**
     * 0 until b_ sets MENU_MAIN; returnToMenu sets -1, and in that state onKeyDown neither returns
     * nor exits but passes the key to the base class.
     */
    int menuState = 0;

    final static int MENU_MAIN = 1;
    final static int MENU_LEVEL = 2;

    static boolean isInstalled(MainActivity activity, String packagename) {
        return activity.isPackageInstalled(packagename);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * logged and turned into false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if(packageInfo ==null){
            return false;
        }else{
            return true;
        }
    }

    // Picks the logical screen height from the display aspect ratio.
    private void applyScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The ratio is tested both ways so orientation does not matter: 1080 by 1920 gives 1.78
        // and picks 854, 480 by 800 gives 1.67 and picks 800, 768 by 1024 gives 1.33 and keeps the
        // current size.
        if(((float)dm.widthPixels/(float)dm.heightPixels) >= 1.7f ||
            ((float)dm.heightPixels/(float)dm.widthPixels) >= 1.7f ) {
                MainActivity.screenWidth = 480;
                MainActivity.screenHeight = 854;
        } else if (((float)dm.widthPixels/(float)dm.heightPixels) >= 1.6f ||
            ((float)dm.heightPixels/(float)dm.widthPixels) >= 1.6f ) {
                MainActivity.screenWidth = 480;
                MainActivity.screenHeight = 800;
        }
    }

    private void loadSettingsAndAudio() {

        SharedPreferences prefs;
        prefs = this.getSharedPreferences(
                "data", Context.MODE_APPEND);

        effectEnabled = prefs.getBoolean("effect", true);
        musicEnabled = prefs.getBoolean("music", true);

        try {
            org.andengine.a.b.b.a("audio/");
            backMusic = org.andengine.a.b.b.a(EngineHolder.getMusicManager(),
                    this, "back" + org.andengine.e.h.a.a(0, 2) + ".ogg");
            backMusic.a(true);

            org.andengine.a.c.b.a("audio/");
            buttonSound = org.andengine.a.c.b.a(EngineHolder.getSoundManager(),
                    this, "button.ogg");
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }

    }

    private void loadTextures(){
        org.andengine.opengl.c.a.a.b.a("gfx/");
        // One 1024 by 1024 atlas holds the background, the title and the three tiled button images
        // loaded below.
        atlas = new org.andengine.opengl.c.a.a.c(
                EngineHolder.getTextureManager(), 1024, 1024, org.andengine.opengl.c.f.b);
        bgRegion = org.andengine.opengl.c.a.a.b.a(atlas,this,"mainbg.png");
        titleRegion = org.andengine.opengl.c.a.a.b.a(atlas,this,"title.png");
        // 用于排列的texture regions，使之可以从图片按排列规则自动定位
        classicRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "classic.png", 2, 1);
        // Same 2-by-1 arrangement as the classic image.
        moreRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "more.png", 2, 1);
        helpRegion = org.andengine.opengl.c.a.a.b.a(atlas, this, "help.png", 2, 1);

        musicTexture = new IconTexture(B(), 128, 128, org.andengine.opengl.c.f.b);
        // The image depends on musicEnabled, so loadSettingsAndAudio must run before this; the
        // resource callback keeps that order.
        musicRegion = org.andengine.opengl.c.a.a.b.a(musicTexture, this,
                MainActivity.musicEnabled?"musicon.png":"musicoff.png", 0, 0);

        musicTexture.f();

        effectTexture = new IconTexture(B(), 128, 128, org.andengine.opengl.c.f.b);
        effectRegion = org.andengine.opengl.c.a.a.b.a(effectTexture, this,
                MainActivity.effectEnabled?"effecton.png":"effectoff.png", 0, 0);

        effectTexture.f();

        try {
            // A build failure on the atlas is only logged, and f() is still called on it below.
            this.atlas.a(new org.andengine.opengl.c.a.b.a.a(0,1,1));
        } catch (final org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        this.atlas.f();
    }

    // Clears the menu state and passes the previous one to a task on the UI thread.
    final void returnToMenu(){
        // The previous state is saved before clearing so the task receives which menu was showing.
        int oldMenuState = menuState;
        menuState = -1;
        runOnUiThread(new ReturnToMenuTask(this, oldMenuState));

    }

    // Places the title, the classic item and the more item.
    private void layoutMainMenu() {
        final org.andengine.c.e.e titleSprite = new org.andengine.c.e.e(
                0, 0,
                this.titleRegion, this.A());
        this.scene.e(0).b(titleSprite);
        titleSprite.a_(
                (MainActivity.screenWidth - titleSprite.t()) / 2,
                26);

        this.classicItem = new ClassicMenuItem(this, 0, 0, this.classicRegion, this.A());
        // On the 854-tall layout the classic item sits 27 further down than on other sizes.
        this.classicItem.a_(
                (MainActivity.screenWidth - this.classicItem.t()) / 2,
                120 + titleSprite.u() + titleSprite.J() + ((MainActivity.screenHeight==854)?27:0));
        this.scene.e(1).b(this.classicItem);
        this.scene.a(this.classicItem);

        final MenuItemSprite moreItem = new MoreMenuItem(this, 0, 0, this.moreRegion, this.A());
        // Placed from the classic item's values, so classicItem must already be positioned.
        moreItem.a_(
                this.classicItem.d_(),
                this.classicItem.u() + this.classicItem.J() + 60);
        this.scene.e(1).b(moreItem);
        this.scene.a(moreItem);
    }

    final void showLevelMenu(){
        // Hands the switch to a task on the UI thread, where Android views may be changed.
        runOnUiThread(new ShowLevelMenuTask(this));
    }

    /**
     * Places the effect, music and help items in the bottom corners.
     */
    private void layoutOptionsMenu(){

        final org.andengine.c.e.e effectItem = new EffectToggleSprite(this, 0, 0, this.effectRegion, this.A());
        scene.e(1).b(effectItem);
        // The effect item is positioned first because the music item below takes its position from
        // effectItem.u() with a 4-unit gap.
        effectItem.a_(
                MainActivity.screenWidth - effectItem.t(),
                MainActivity.screenHeight - effectItem.J()
        );

        scene.a(effectItem);

        final org.andengine.c.e.e musicItem = new MusicToggleSprite(this, 0, 0, this.musicRegion, this.A());
        this.scene.e(1).b(musicItem);
        musicItem.a_(
                MainActivity.screenWidth - musicItem.t(),
                effectItem.u() - musicItem.J() - 4
        );

        scene.a(musicItem);

        final MenuItemSprite helpItem = new HelpMenuItem(this, 0, 0, this.helpRegion, this.A());
        this.scene.e(1).b(helpItem);

        helpItem.a_(0,
                MainActivity.screenHeight - helpItem.J()
        );
        this.scene.a (helpItem);
    }

    private void exitApp() {
        finish();
    }

    // This method loads the star info into the corresponding map between level number and star number.
    final void loadLevelStars() {
        SharedPreferences prefs;
        prefs = this.getSharedPreferences("data", Context.MODE_APPEND);

        // The list is filled only on the first call; later calls reuse the same LevelStar objects
        // and just overwrite their fields.
        if (levelStars.size() == 0) {
            for(int i = 0; i < GameActivity.LAST_LEVEL; i ++)
                levelStars.add(new LevelStar(this));
        }

        for (int i = 0; i < GameActivity.LAST_LEVEL; i ++) {
            LevelStar levelStar = (LevelStar)levelStars.get(i);
            levelStar.level = i + 1;
            // For level 3 the key is "starnum3"; a level never saved reads as 0 stars.
            levelStar.stars = prefs.getInt("starnum" +  Integer.toString(levelStar.level), 0);
        }
        // Get current top level.
        topLevel = prefs.getInt("toplevel", 1);
    }

    // Load the bg picture used for displaying all levels.
    private Bitmap loadLevelBackground(){
        InputStream in = null;
        AssetManager mgr = getAssets();
        // If opening fails the error is only logged and decoding continues with a null stream.
        try {
            in = mgr.open("gfx/levelbg.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            if (in != null)
                in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public org.andengine.b.c.b a() {
        // Must run before the camera is built so the camera uses the final logical size.
        applyScreenSize();
        this.camera =
                new org.andengine.b.a.a_2(
                        0,
                        0,
                        MainActivity.screenWidth,
                        MainActivity.screenHeight);
        final org.andengine.b.c.b options =
                new org.andengine.b.c.b(
                        true,
                        org.andengine.b.c.e.PORTRAIT_FIXED,
                        new org.andengine.b.c.a.b(),
                        this.camera);
        options.d().a(true).b(true);

        return options;

    }
    @Override
    public void a(org.andengine.c.c.e scene, org.andengine.d.d callback) {
        // The callback is answered first, then background music starts only when enabled.
        callback.a();

        if (MainActivity.musicEnabled) {
            this.backMusic.d();
        }
    }
    @Override
    public void a(org.andengine.d.b callback){
        // Settings load before textures because the music and effect images depend on the flags.
        loadSettingsAndAudio();
        loadTextures();
        callback.a();
    }
    @Override
    public void a(final org.andengine.d.c pOnCreateSceneCallback) {
        scene = new org.andengine.c.c.e();
        // Two layers: background and menu items
        for(int i = 0; i < 2; i++){
            scene.b(new org.andengine.c.a_2());
        }

        scene.a(false);
        // background sprite
        scene.e(0).b(
                new  org.andengine.c.e.e(0, 0,
                        MainActivity.screenWidth, MainActivity.screenHeight,
                        bgRegion,
                        A()));
        // Main menu items first, then the option items, both into the scene built above.
        layoutMainMenu();
        layoutOptionsMenu();
        scene.c(true);
        pOnCreateSceneCallback.a(scene);
    }

    public void openPublisherMarket() {
        String url = "market://search?q=pub:";
        String ppName = "ExampleStudio";
        if (org.andengine.e.h.a.a(0, 1) ==0) {
            ppName = "ExampleStudio";
        }

        // Opening a market: URI needs an app that handles it; without one nothing opens.
        Uri uri = Uri.parse(url+ppName);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
  }

    @Override
    protected void b_() {
        super.b_();

        // Starts in the main menu with the render surface shown and the level grid view hidden.
        menuState = MENU_MAIN;

        surfaceView = (RenderSurfaceView) findViewById(R.id.main_surface);
        optionView = (FrameLayout) findViewById(R.id.optionview);

        surfaceView.setVisibility(View.VISIBLE);
        this.optionView.setVisibility(View.GONE);
        optionView.setBackgroundDrawable(new BitmapDrawable(loadLevelBackground()));

        // A new list is made before loadLevelStars, which reads its size and fills it when empty.
        levelStars = new ArrayList();

        loadLevelStars();

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new LevelAdapter(this));
        // Kept so k() can call notifyDataSetChanged after reloading the stars.
        gridAdapter = (LevelAdapter)gridview.getAdapter();
        gridview.setOnItemClickListener(new LevelClickListener(this));

        ImageButton backLevelMenuButton = (ImageButton)findViewById(R.id.backbutton);
        backLevelMenuButton.setOnClickListener(new BackButtonListener(this));
    }

    @Override
    protected int h() {
        return R.layout.main;
    }

    @Override
    protected int i() {
        // 注意此处对应上述关联布局文件分别渲染的布局 Id
        return R.id.main_surface;
    }

    @Override
    public void k(){
        super.k();

        // While the level menu is showing, the preferences are reread so the grid shows current
        // star counts.
        if (menuState == MENU_LEVEL) {
            loadLevelStars();
            gridAdapter.notifyDataSetChanged();
        }

        if (MainActivity.musicEnabled) {
            // The null check covers a music load that failed in loadSettingsAndAudio.
            if (backMusic != null && ! backMusic.i())
                backMusic.d();
        }
    }

    @Override
    public void l(){
        super.l();

        if (MainActivity.musicEnabled) {
            if (backMusic != null && backMusic.i())
                backMusic.e();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the press, not the release, is handled, so one back tap acts once.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back leaves the level menu first, then exits from the main menu
            if (menuState == MENU_LEVEL){
                // The click sound plays only when effects are enabled.
                if (MainActivity.effectEnabled)
                    buttonSound.d();
                returnToMenu();
                return true;
            } else if (menuState == MENU_MAIN) {
                exitApp();
                return true;
            }
        }
        // Any other key or state, including -1 from returnToMenu, goes to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("debug", "onCreate - MainActivity");

        // The ads API is started with the application context before the base onCreate runs.
        AdsApi.start(getApplicationContext());

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
