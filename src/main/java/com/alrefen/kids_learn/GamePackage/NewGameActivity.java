/*
 * Runs one round of a tilt-and-throw ball game and its result screens. onCreate fills the color
 * and icon tables in init, reads the chosen level or endless flag from the intent, binds the views
 * and ads, and calls loadLevel. loadLevel builds the puzzle steps from the level database,
 * generates them for endless mode, or sets up a fixed tutorial round, then startGame hands the
 * tables to the GameView and registers the accelerometer. The GameView reports back through public
 * methods such as onBallHit, updateThrowPower and the setXOnUi methods. The static gameActive flag
 * gates tilt input, and paused keeps onResume from restarting play while a dialog is open.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.ActivityNavigator;
import com.alrefen.kids_learn.Activities.GameLastCreaditScreen;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.adapter.PuzzleAdapter;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.model.AdTypeItem;
import com.alrefen.kids_learn.model.LevelData;
import com.alrefen.kids_learn.model.PuzzleItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * The activity is its own listener for accelerometer events, media player errors and rewarded
 * video ad callbacks, so each of those calls lands in a method of this class.
 */
public class NewGameActivity extends AppCompatActivity implements SensorEventListener, MediaPlayer.OnErrorListener, RewardedVideoAdListener {

    private SensorManager sensorManager;
    /**
     * Static, so it is shared by every instance; onCreate reloads it from
     * GameProgress.getUpgradeLevel.
     */
    public static int upgradeLevel = 1;
    TextView coinCountText;
    TextView diamondCountText;
    /**
     * Scaled 0 to 30 in onCreate, which is three darts of 10 each as computed in updateThrowPower.
     */
    private ProgressBar throwPowerBar;
    MediaPlayer musicPlayer;
    private GameView gameView;
    private RelativeLayout loadingScreen;
    private RecyclerView puzzleRecycler;
    private PuzzleAdapter puzzleAdapter;
    /**
     * Ordered puzzle steps; index 0 is the first target. The same list is held by PuzzleAdapter,
     * so every change here is followed by a notify call on the adapter.
     */
    private ArrayList<PuzzleItem> puzzleList = new ArrayList<>();
    private ImageView backImage;
    /**
     * -1 until startGame selects step 0; onBallHit moves it on and it can reach puzzleList.size()
     * once the last step is done.
     */
    private int currentIndex = -1;
    TextView scoreText;
    int score = 0;
    private RelativeLayout pauseButton;
    /**
     * 0 means no level came in the intent, and loadLevel then falls back to the stored current
     * level.
     */
    private int clickedLevel = 0;
    /**
     * Grows by one "* hit N color balls" line per puzzle step (or holds fixed tutorial text) and
     * is shown by showLevelInfoDialog.
     */
    private String hitSummary = "";
    /**
     * Stars already stored for this level; showLevelCompleteDialog rewrites the stars only when a
     * replay beats this value.
     */
    private int bestStars = 0;
    WaveLoadingView waveLoadingView;
    /**
     * Wave percent added per missed ball: 100 / maxBallCount for database levels, 12 for endless,
     * 1 for the tutorial.
     */
    int wavePerMiss = 1;
    /**
     * Missed ball count; wavePerMiss times this gives the wave fill used for the game-over check
     * and for stars.
     */
    int missedBalls = 0;
    /**
     * Taken off score before the level-complete coin reward is computed.
     */
    int penalty = 0;
    /**
     * Color ids of the balls handed to gameView.startGame; loadLevel builds it and
     * openLoadingScreen/openCreditsScreen null it.
     */
    public ArrayList<Integer> colorList = new ArrayList();
    /**
     * Maps a color id to the hit count its puzzle step asks for; a color named twice keeps the
     * later count.
     */
    public HashMap<Integer, Integer> ballCountByColor = new HashMap();
    /**
     * Added on top of the score-based coins in the level-complete dialog.
     */
    int bonusCoins = 0;
    int diamondsEarned = 0;
    /**
     * Counted by recordDartMiss and only logged in this class.
     */
    private int missCount = 0;
    /**
     * Makes exitToHome run once even if several taps reach it.
     */
    private boolean exiting = false;
    private ImageView helpPuzzleImage;
    /**
     * While true, onResume neither resumes drawing nor restarts music, so a dialog can call
     * onPause and stay in control.
     */
    boolean paused = false;
    /**
     * The first call to showLevelCompleteDialog sets this and goes to the weapon prize; the next
     * call shows the results.
     */
    private boolean gunPromptShown = false;
    /**
     * Coins waiting to be credited; onResume adds them to the balance and opens the coin dialog,
     * and onRewarded skips the game-continue while this is nonzero.
     */
    int pendingReward = 0;
    /**
     * Incremented each time the game-over dialog opens; any nonzero value caps the level at one
     * star.
     */
    private int gameOverCount = 0;
    /**
     * Set by the level-complete dialog; resumeAfterVideoAd and onBallHit check it.
     */
    boolean endGame = false;
    /**
     * Color id to display color int, filled by init.
     */
    private HashMap<Integer, Integer> colorValues = new HashMap<>();
    /**
     * Puzzle-string color key to color id, filled by init.
     */
    private HashMap<String, Integer> colorIds = new HashMap<>();
    /**
     * Extra item type to drawable resource, filled by init.
     */
    private HashMap<Integer, Integer> itemIcons = new HashMap<>();
    private TextView lastTutorialText;
    private ImageView tutorialImage;
    RelativeLayout tutorialLayout;
    /**
     * Static tutorial stage, 1 to 5, advanced by showTutorialStep; loadLevel sets it to 1 for the
     * tutorial round.
     */
    public static int tutorialStep = 0;
    private ImageView tutorialPowerImage;
    private TextView tutorialPowerText;
    private ImageView tutorialPuzzleImage;
    private TextView tutorialPuzzleText;
    private TextView tutorialText;
    /**
     * Set from the start_end_less extra; it selects random puzzle generation and random ball
     * colors.
     */
    private boolean endlessMode;
    private MediaPlayer levelCompleteSound;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    GameProgress dataStore;
    RewardedVideoAd rewardedVideoAd;
    private int screenHeight;
    private int screenWidth;
    /**
     * Static level number of the round in play, set by loadLevel and read by the reward, tier and
     * weapon logic.
     */
    public static int currentLevel = 1;
    /**
     * Static flag read by onSensorChanged; cleared by onPause and by the pause, info and
     * level-complete dialogs.
     */
    public static boolean gameActive = false;

    /**
     * Hands the value to a LevelTextUpdater posted with runOnUiThread, which runs it at once on
     * the main thread or queues it from any other thread.
     */
    public void setDiamondsOnUi(final int diamonds) {
        runOnUiThread(new LevelTextUpdater(this,  diamonds));
    }


    /**
     * Returns to the main screen with is_launch_store set to true in the extras.
     */
    final void openStore() {
        Bundle outBundle = new Bundle();
        outBundle.putBoolean("is_launch_store", true);
        ActivityNavigator.openMainWithExtras(NewGameActivity.this, outBundle);
    }

    /**
     * Pauses only a player that exists and is playing, so it is harmless before music starts or
     * after release.
     */
    private void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Calls onResume directly; its own checks of pendingReward and paused still decide whether
     * drawing and music restart.
     */
    final void resumeGame() {
        gameActive = true;
        onResume();
    }

    /**
     * Continues a lost round after a rewarded video by taking five misses off. Example:
     * wavePerMiss 10 and missedBalls 12 give 7, so the wave is set to 70 and play goes on.
     */
    final void resumeAfterVideoAd() {
        gameActive = true;
        Log.e("kjdsfkffsf", " resumeGameAfterVidAd after update missed ball count ");
        // The game view is told first, then the local count below is brought in line with it.
        gameView.reduceMissedBallCount(5);
        int reducedBalls = missedBalls - 5;
        // Once the level is complete (endGame), the wave and count are left as they are.
        if (gameActive && !endGame) {
            waveLoadingView.setProgressValue(wavePerMiss * reducedBalls);
            missedBalls = reducedBalls;
            Log.e("djfksdffsd", "max ball mist product with progress " + wavePerMiss * reducedBalls);
            // The wave fill is wavePerMiss times missedBalls on the 0–100 scale, and 100
            // means the wave is full. Reaching it here ends the game again right after the ad
            // reward.
            if (wavePerMiss * reducedBalls >= 100) {
                gameActive = false;
                showGameOverDialog(NewGameActivity.this);
            }
        }

    }

    /**
     * Buckets the level by hundreds: below 100 is tier 0, 100 to 199 tier 1, and so on up to tier
     * 7 for level 700 and above; level 250 stores tier 2.
     */
    private void setLevelTier() {
        if (currentLevel < 100) {
            dataStore.setLevelTier(0);
        } else if (currentLevel < 200) {
            dataStore.setLevelTier(1);
        } else if (currentLevel < 300) {
            dataStore.setLevelTier(2);
        } else if (currentLevel < 400) {
            dataStore.setLevelTier(3);
        } else if (currentLevel < 500) {
            dataStore.setLevelTier(4);
        } else if (currentLevel < 600) {
            dataStore.setLevelTier(5);
        } else if (currentLevel < 700) {
            dataStore.setLevelTier(6);
        } else {
            dataStore.setLevelTier(7);
        }
    }

    /**
     * Needs puzzleList to hold at least one step, since the first target is read from index 0.
     */
    private void startGame() {
        Log.e("jsdfsdfssf", " start game ");
        // Set before the sensor is registered so the first tilt events already reach the game
        // view.
        gameActive = true;
        loadingScreen.setVisibility(View.GONE);
        gameView.startGame(colorList, colorValues, itemIcons, endlessMode);
        currentIndex = 0;
        gameView.setTargetBall(puzzleList.get(currentIndex).getColorId(), puzzleList.get(currentIndex).getHitCount(), currentIndex);
        // The player is created whatever the sound setting, but looping and playback are set only
        // when sound is on.
        musicPlayer = MediaPlayer.create(this, R.raw.level_back);
        if (dataStore.getSoundMode() == GameConstants.SOUND_ON) {
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(60, 60);
            if (!musicPlayer.isPlaying()) {
                musicPlayer.start();
            }
            musicPlayer.setOnErrorListener(new GameSoundErrorListener(this));
        }

        // Takes the first accelerometer the device lists and delivers readings at the game rate to
        // onSensorChanged.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor rSensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        sensorManager.registerListener(this, rSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Back does not leave the screen; it opens the pause dialog.
     */
    @Override
    public void onBackPressed() {
        showPauseDialog(NewGameActivity.this);
    }

    /**
     * init must run before loadLevel, because loadLevel looks up colorIds and colorValues; the
     * rewarded ad is set up early so later dialogs can ask whether it is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        gameView = (GameView) findViewById(R.id.dart_game_view);
        dataStore = new GameProgress(this);
        init();
        levelCompleteSound = MediaPlayer.create(this, R.raw.completed_level);
        MobileAds.initialize(this, getString(R.string.google_app_id));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        bannerAd = findViewById(R.id.adView);
        // With ads removed, interstitialAd stays null and the banner is hidden; exitToHome and
        // showInterstitialAd test isAdsRemoved before touching the interstitial.
        if (!dataStore.isAdsRemoved()) {
            Log.e("kjdfsdfkdsfd", "initializing the interstitial ads");
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            MobileAds.initialize(this, new AdsInitializedListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        } else {
            bannerAd.setVisibility(View.GONE);
        }


        // Each extra is read only when present, so the field defaults (0 and false) hold
        // otherwise.
        if (getIntent().hasExtra("clicked_level")) {
            clickedLevel = getIntent().getIntExtra("clicked_level", 1);
        }
        if (getIntent().hasExtra("start_end_less")) {
            endlessMode = getIntent().getBooleanExtra("start_end_less", false);
        }

        loadingScreen = (RelativeLayout) findViewById(R.id.loading_screen);
        puzzleRecycler = (RecyclerView) findViewById(R.id.puzzle_balls);
        backImage = (ImageView) findViewById(R.id.back_image);
        backImage.setImageResource(R.drawable.back_home);
        diamondCountText = (TextView) findViewById(R.id.diamond_count);
        coinCountText = (TextView) findViewById(R.id.coin_count);
        lastTutorialText = (TextView) findViewById(R.id.last_tutorial);
        tutorialPuzzleImage = (ImageView) findViewById(R.id.tutorial_puzzle_image);
        tutorialPuzzleText = (TextView) findViewById(R.id.tutorial_puzzle_text);
        tutorialPowerImage = (ImageView) findViewById(R.id.tutorial_power_image);
        tutorialPowerText = (TextView) findViewById(R.id.tutorial_power_text);
        tutorialText = (TextView) findViewById(R.id.tutorial_text);
        tutorialImage = (ImageView) findViewById(R.id.tutorial_image);
        tutorialLayout = (RelativeLayout) findViewById(R.id.tutorial_layout);
        helpPuzzleImage = (ImageView) findViewById(R.id.help_puzzle);
        pauseButton = (RelativeLayout) findViewById(R.id.pause_button);
        scoreText = (TextView) findViewById(R.id.user_score);
        // The adapter shares puzzleList, so later edits to the list show once the adapter is
        // notified.
        puzzleRecycler.setHasFixedSize(true);
        puzzleRecycler.setItemViewCacheSize(20);
        puzzleAdapter = new PuzzleAdapter(this, puzzleList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        puzzleRecycler.setLayoutManager(layoutManager);
        puzzleRecycler.setAdapter(puzzleAdapter);
        waveLoadingView = (WaveLoadingView) findViewById(R.id.waveLoadingView); // animated water
        throwPowerBar = (ProgressBar) findViewById(R.id.throw_power);
        dataStore = new GameProgress(this);
        throwPowerBar.setMax(30); //setting the throw power level
        throwPowerBar.setProgress(30);

        // Screen density is stored in GameProgress and in the static field of RudraMainActivity.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        dataStore.setDensity(outMetrics.density);
        RudraMainActivity.screenDensity = outMetrics.density;

        // Display size in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        upgradeLevel =dataStore.getUpgradeLevel();
        // loadLevel runs last because it may start the game at once and needs every view above
        // bound.
        setupClickListeners();
        loadLevel();
    }


    /**
     * Unregisters the sensor and frees both media players; the music field is cleared in finally
     * so nothing reuses a released player.
     */
    @Override
    protected void onDestroy() {

        // Resets the mode flag as the screen is torn down.
        endlessMode = false;

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
                musicPlayer.release();
            } finally {
                musicPlayer = null;
            }
        }
        if (levelCompleteSound != null) {
            levelCompleteSound.release();
        }

        super.onDestroy();
        Runtime.getRuntime().gc();

    }

    /**
     * Acts only when sound is on: shows a toast, stops and releases the music player, and clears
     * the field even when stop throws IllegalStateException.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (dataStore.getSoundMode() == GameConstants.SOUND_ON) {
            Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
            if (musicPlayer != null) {
                try {
                    musicPlayer.stop();
                } catch (IllegalStateException e) {
                } finally {
                    musicPlayer.release();
                    musicPlayer = null;
                }
            }
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        return false;
    }

    /**
     * Called by the system and directly by the dialogs; clearing gameActive makes onSensorChanged
     * ignore tilt until play resumes.
     */
    @Override
    protected void onPause() {
        super.onPause();

        pauseMusic();
        if (gameView != null) {
            gameView.pauseDrawing();
        } else {
            Log.e("ksdfhsdfdfs", "game view is null ");
        }
        gameActive = false;
    }

    /**
     * Three cases: a pending coin reward is credited and the coin dialog opens without resuming
     * play; when not paused, drawing resumes and music follows the sound setting; when paused,
     * only the superclass runs.
     */
    @Override
    protected void onResume() {
        if (pendingReward > 0) {
            dataStore.setCoins(dataStore.getCoins() + pendingReward);
            pendingReward = 0;
            showCoinDoubleDialog(NewGameActivity.this);
        } else if (!paused) {
            gameView.resumeDrawing();
            gameActive = true;
            if (pendingReward == 0) {
                if (dataStore.getSoundMode() == GameConstants.SOUND_ON) {
                    if (musicPlayer != null) {
                        if (!musicPlayer.isPlaying()) {
                            musicPlayer.start();
                        }
                    } else {
                        // No player exists yet, so startMusic creates one.
                        startMusic();
                    }
                } else {
                    // Sound is off, so any leftover player is stopped, released and cleared.
                    if (musicPlayer != null) {
                        try {
                            musicPlayer.stop();
                            musicPlayer.release();
                        } finally {
                            musicPlayer = null;
                        }
                    }
                }
            }
        }

        super.onResume();
    }

    /**
     * A nonzero pendingReward marks a reward meant for coins, which onResume credits, so only a
     * zero value continues the lost round.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (pendingReward == 0) {
            resumeAfterVideoAd();
        }
    }

    /**
     * A fresh ad is loaded after each close so the next game-over or level-complete dialog can
     * offer a video again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }


    /**
     * Reads the x axis with a dead zone of ±1: a value of 2.5 calls moveLeft(2.5), -3 calls
     * moveRight(-3), and 0.4 calls stopTilt. Ignored while gameActive is false.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (gameActive) {
            if (gameView != null) {
                if (event.values[0] > 1) {
                    // move Target Left
                    gameView.moveLeft(event.values[0]);
                } else if (event.values[0] < -1) {
                    // move Target Right
                    gameView.moveRight(event.values[0]);
                } else {
                    gameView.stopTilt();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Clears and drops the color and icon tables, destroys the game view and stops sensor input
     * before opening the credits screen as a new task; nothing that reads those tables may run
     * afterwards.
     */
    final void openCreditsScreen() {
        colorList.clear();
        colorValues.clear();
        colorIds.clear();
        itemIcons.clear();

        colorValues = null;
        colorIds = null;
        itemIcons = null;
        colorList = null;
        if (gameView != null) {
            gameView.destroy();
        }
        gameView = null;
        // Relies on startGame having set sensorManager.
        sensorManager.unregisterListener(this);
        Intent intent = new Intent(this, GameLastCreaditScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Looks up a weapon keyed by the current level number. When one exists it is unlocked and the
     * prize dialog opens; otherwise the level-complete dialog runs again, and since gunPromptShown
     * is now set it goes to the results.
     */
    private void giveNewWeapon() {
        Log.e("kjhkfdsfsdfs", " getting new weapon ");
        AdProvider dbHandler = new AdProvider(this);
        AdTypeItem gun = dbHandler.getGunById(currentLevel);

        if (gun != null) {
            Log.e("kjhkfdsfsdfs", "gun name " + gun.getName());
            GameUtils.prepareGame(NewGameActivity.this);
            dbHandler.setUnlocked(gun.getGunId(), 1);
            showGunWonDialog(NewGameActivity.this, gun);
        } else {
            showLevelCompleteDialog(NewGameActivity.this);
        }
    }


    /**
     * Binds click handlers to the tutorial overlay, the pause button and the help image.
     */
    private void setupClickListeners() {
        tutorialLayout.setOnClickListener(new ShowLevelVisibilityClick(this));
        pauseButton.setOnClickListener(new NextLevelClick(this));
        helpPuzzleImage.setOnClickListener(new PlayAgainClick(this));
    }

    /**
     * Runs once: stops play, destroys the game view and unregisters the sensor before opening the
     * home screen, then shows the interstitial when ads are on and one is loaded.
     */
    final void exitToHome() {
        if (!exiting) {
            exiting = true;
            ballCountByColor.clear();
            gameActive = false;
            if (gameView != null) {
                gameView.destroy();
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            System.gc();
            startActivity(new Intent(this, RudraMainActivity.class));
            finish();
            if (!dataStore.isAdsRemoved()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.e("kjdsfsfsdf", "ad is not loaded ");
                }
            }
        }
    }

    /**
     * Builds 500 random puzzle steps for endless mode. Each color id is drawn from 1 to
     * colorIds.size() and turned back into its key with findKeyByValue. While the list holds up to
     * 10 steps, hit counts run 1 to 10; after that they run 1 to the list size, so with 40 steps a
     * count can be up to 40.
     */
    private void generateEndlessPuzzle(){
        String colorName = "";
        Random r = new Random();
        for(int i=0;i<500;i++){
            Random ri = new Random();
            int color = ri.nextInt(colorIds.size()) + 1;
            colorName = findKeyByValue(colorIds, color);
            int hitCount = 0;
            if(puzzleList.size()>10) {
                hitCount = ri.nextInt(puzzleList.size()) + 1;
            }else{
                hitCount = ri.nextInt(10) + 1;
            }
            // Only the first generated step starts selected.
            if(puzzleList.size()==0){
                PuzzleItem item = new PuzzleItem(colorIds.get(colorName), colorValues.get(colorIds.get(colorName)), hitCount, false, true);
                puzzleList.add(item);
            }else {
                PuzzleItem item = new PuzzleItem(colorIds.get(colorName), colorValues.get(colorIds.get(colorName)), hitCount, false, false);
                puzzleList.add(item);
            }
            // Each step also places one ball of its color at a random index in colorList.
            if(colorList.size()>0) {
                colorList.add(r.nextInt(colorList.size() - 1), colorIds.get(colorName));
            }
            String currentStep = "* hit " + hitCount + " "+colorName(colorIds.get(colorName));
            hitSummary = hitSummary + currentStep + "\n";
        }

        // startGame reads step 0, so it runs only after all steps exist.
        startGame();
        puzzleAdapter.notifyDataSetChanged();
        // With 12 per miss, eight misses fill 96 and the ninth reaches 108, past the full mark of
        // 100.
        wavePerMiss = 12;
        waveLoadingView.setWaveColor(getResources().getColor(R.color.blue_400)); //填充色
        waveLoadingView.setBorderColor(getResources().getColor(R.color.blue_600));
    }

    /**
     * Picks the level from the intent or from GameProgress. When isFirstLaunch returns true or
     * endless mode is on, the level row is read from the database; a missing row resets progress
     * to level 1 and returns to the main screen. Any other case plays the tutorial round.
     */
    private void loadLevel() {
        Log.e("kdfksdfsffds", "this is current data");
        AdProvider dataBase = new AdProvider(this);
        colorList = new ArrayList<>();
        int levelId = 0;
        if (clickedLevel == 0) {
            levelId = dataStore.getCurrentLevel();
        } else {
            levelId = clickedLevel;
        }

        currentLevel = levelId;


        if (dataStore.isFirstLaunch() || endlessMode) {
            LevelData data = dataBase.getLevelData(levelId + "");
            currentLevel = levelId;
            if (data != null) {
                Log.e("kjdhsjfkfds", "this is current level puzzle " + data.getPuzzle());
                Log.e("kjdhsjfkfds", "this is current level " + levelId);
                bestStars = data.getStars();
                int maxBallCount = data.getMaxBallCount();
                Log.e("kjdhsjfkfds", "this is current level puzzle " + data.getPuzzle() + " is endless " + endlessMode);
                if(!endlessMode) {
                    // Level balls come from buildLevelColors, endless balls from
                    // buildEndlessColors.
                    colorList.addAll(buildLevelColors());
                }else {
                    colorList.addAll(buildEndlessColors());
                }
                Log.e("kjdhsjfkfds", "this is current level puzzle " + data.getPuzzle() + " is endless " + endlessMode);
                if(!endlessMode) {
                    // each entry is "<hit count>-<color key>"
                    String[] puzzleStrings = data.getPuzzle().split(",");
                    Random r = new Random();
                    for (int i = 0; i < puzzleStrings.length; i++) {
                        // Example: the puzzle "3-R,5-G" yields two steps: hit 3 with the id of R,
                        // then hit 5 with the id of G, with only the first step selected.
                        String[] singlePuzzleData = puzzleStrings[i].split("-");
                        Log.e("sjdhfsfksdsd", " this is puzzle array " + puzzleStrings[i]);
                        Log.e("sjdhfsfksdsd", " this is puzzle " + singlePuzzleData[1]);
                        ballCountByColor.put(colorIds.get(singlePuzzleData[1]), Integer.parseInt(singlePuzzleData[0]));
                        boolean isSelected = false;
                        if (i == 0) {
                            isSelected = true;
                        }
                        PuzzleItem item = new PuzzleItem(colorIds.get(singlePuzzleData[1]), colorValues.get(colorIds.get(singlePuzzleData[1])), Integer.parseInt(singlePuzzleData[0]), false, isSelected);
                        puzzleList.add(item);
                        // Besides its step, each entry adds one ball of its color at a random
                        // position in colorList.
                        if (colorList.size() > 0) {
                            colorList.add(r.nextInt(colorList.size() - 1), colorIds.get(singlePuzzleData[1]));
                        }
                        String currentStep = "* hit " + Integer.parseInt(singlePuzzleData[0]) + " " + colorName(colorIds.get(singlePuzzleData[1]));
                        hitSummary = hitSummary + currentStep + "\n";
                    }

                    puzzleAdapter.notifyDataSetChanged();
                    // Integer division, so maxBallCount must be positive. A max of 8 gives 12 per
                    // miss, and the wave passes 100 on the ninth miss.
                    wavePerMiss = 100 / maxBallCount;
                    waveLoadingView.setWaveColor(getResources().getColor(R.color.blue_400)); //填充色
                    waveLoadingView.setBorderColor(getResources().getColor(R.color.blue_600)); //边框色

                    startGame();
                }else{
                    generateEndlessPuzzle();
                }
            } else {
                Log.e("kjdhsjfkfds", "this is current level " + levelId);
                dataStore.setCurrentLevel(1);
                ActivityNavigator.openMain(this);
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Fixed tutorial round: three red balls, one step of 4 red hits, and 1 percent per
            // miss, so the wave needs 100 misses to fill.
            tutorialStep = 1;
            tutorialLayout.setVisibility(View.VISIBLE);
            colorList.add(GameConstants.RED);
            colorList.add(GameConstants.RED);
            colorList.add(GameConstants.RED);
            wavePerMiss = 1;
            waveLoadingView.setWaveColor(getResources().getColor(R.color.blue_400)); //填充色
            waveLoadingView.setBorderColor(getResources().getColor(R.color.blue_600)); //边框色
            puzzleAdapter.notifyDataSetChanged();
            ballCountByColor.put(GameConstants.RED, 4);
            PuzzleItem item = new PuzzleItem(GameConstants.RED, colorValues.get(GameConstants.RED), 4, false, true);
            puzzleList.add(item);
            hitSummary = "Tilt mobile left and right to move staff,\n" +
                    "Tap on bottom of screen to fire dart,\n" +
                    "Aim on bubble and shoot the dart, \n" +
                    "Next dart only can fire when staff recover it's energy.";
            startGame();

        }


    }

    /**
     * Nine ball colors, each drawn with r.nextInt(16) + 1.
     */
    private Collection<? extends Integer> buildEndlessColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        Random r = new Random();
        for(int i=0;i<9;i++){
            colors.add((r.nextInt(16)+1));
        }
        return colors;
    }


    /**
     * Ball count and pattern depend on the level range: levels 1 to 4 have four balls with fixed
     * or paired colors, 5 to 10 four, 11 to 20 five, 21 to 30 four, 31 to 50 five, 51 to 130 six,
     * 131 to 150 seven, and every level above 150 nine.
     */
    private Collection<? extends Integer> buildLevelColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        Random r = new Random();
        if (currentLevel <= 4) {
            if (currentLevel == 1) {
                colors.add(2);
                colors.add(2);
                colors.add(2);
                colors.add(2);
            } else if (currentLevel == 2) {
                colors.add(1);
                colors.add(1);
                colors.add(1);
                colors.add(1);
            } else if (currentLevel == 3) {
                // Level 3 always has two balls of id 4 plus a random pair of one color; level 4
                // follows the same pattern with id 13.
                colors.add(4);
                colors.add(4);
                int randomColor = r.nextInt(16) + 1;
                colors.add(randomColor);
                colors.add(randomColor);
            } else if (currentLevel == 4) {
                colors.add(13);
                colors.add(13);
                int randomColor = r.nextInt(16) + 1;
                colors.add(randomColor);
                colors.add(randomColor);
            } else {
                int randomColor1 = r.nextInt(16) + 1;
                colors.add(randomColor1);
                colors.add(randomColor1);
                int randomColor2 = r.nextInt(16) + 1;
                colors.add(randomColor2);
                colors.add(randomColor2);
            }
        } else if (currentLevel <= 10) {
            colors.add(r.nextInt(16) + 1);
            int randomColor = r.nextInt(16) + 1;
            colors.add(randomColor);
            colors.add(randomColor);
            colors.add(r.nextInt(16));
        } else if (currentLevel <= 20) {
            int randomColor = r.nextInt(16);
            colors.add(randomColor);
            colors.add(randomColor);
            colors.add(r.nextInt(16) + 1);
            int randomColor2 = r.nextInt(16) + 1;
            colors.add(randomColor2);
            colors.add(randomColor2);
        } else if (currentLevel <= 30) {
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        } else if (currentLevel <= 50) {
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            int randomColor2 = r.nextInt(16) + 1;
            colors.add(randomColor2);
            colors.add(randomColor2);
        } else if (currentLevel <= 70) {
            int randomColor2 = r.nextInt(16) + 1;
            colors.add(randomColor2);
            colors.add(randomColor2);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        } else if (currentLevel <= 80) {
            int randomColor = r.nextInt(16) + 1;
            colors.add(randomColor);
            colors.add(randomColor);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        } else if (currentLevel <= 100) {
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        } else if (currentLevel <= 130) {
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        } else if (currentLevel <= 150) {
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        } else {
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
            colors.add(r.nextInt(16) + 1);
        }

        return colors;
    }

    /**
     * Replays the level, showing the interstitial first when ads are on and one is loaded.
     */
    final void showInterstitialAd() {
        // isAdsRemoved is tested first, so the interstitial that is null when ads are removed is
        // never touched.
        if (!dataStore.isAdsRemoved() && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        openLoadingScreen(currentLevel);
    }

    /**
     * Requests a rewarded video for the continue-after-failure ad unit; dialogs later check
     * isLoaded before offering it.
     */
    final void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.google_resume_game_after_fail_ad), new AdRequest.Builder().build());
    }

    /**
     * Posts the update to the UI thread, like setDiamondsOnUi.
     */
    public void setScoreOnUi(final int score) {
        runOnUiThread(new ScoreTextUpdater2(this, score));
    }

    /**
     * While all three darts are fired, the bar shows the recharge power passed in; otherwise it
     * shows the darts still ready.
     */
    public void updateThrowPower(int power) {
        Log.e("kjhkjdsdfsd", "updating the throw power " + power);
        Log.e("sdsfsfsdfsf", " is_DartCenterDartFired " + GameView.centerDartFired + " is_DartLeftDartFired " + GameView.leftDartFired + " is_DartRightDartFired " + GameView.rightDartFired);

        if (GameView.centerDartFired && GameView.leftDartFired && GameView.rightDartFired) {
            throwPowerBar.setProgress(power);
        } else {
            // each dart that is still available adds its share of the power bar
            int progress = 0;
            if (!GameView.centerDartFired) {
                progress = 10;
            }
            if (!GameView.leftDartFired) {
                progress = progress + 10;
            }
            if (!GameView.rightDartFired) {
                progress = progress + 10;
            }
            Log.e("sdsfsfsdfsf", " is_DartCenterDartFired " + GameView.centerDartFired + " is_DartLeftDartFired " + GameView.leftDartFired + " is_DartRightDartFired " + GameView.rightDartFired);
            Log.e("sdsfsfsdfsf", " progress  " + progress);
            throwPowerBar.setProgress(progress);
        }

    }


    /**
     * Loads the menu theme, loops it, and routes playback errors to onError; any exception while
     * creating it is logged and music stays off.
     */
    public void startMusic() {
        Log.e("sdfjskfsfs", "startMusic the music");
        if (dataStore.getSoundMode() == GameConstants.SOUND_ON) {
            try {
                musicPlayer = MediaPlayer.create(this, R.raw.game_menu_theme);
                musicPlayer.setOnErrorListener(this);
                if (musicPlayer != null) {
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                }
            } catch (Exception e) {
                Log.e("jdkfhskdf", "this is error " + e.getMessage());
            }
        }
    }

    /**
     * Each call shows the next tutorial panel and moves tutorialStep on; step 4 shows the final
     * text and records the tutorial as seen, and at step 5 or any other value nothing happens.
     */
    public void showTutorialStep() {
        if (tutorialStep == 1) {
            tutorialStep = tutorialStep + 1;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setImageResource(R.drawable.ic_tap);
            tutorialText.setText("Touch on the bottom of the screen to fire the dart.");
        } else if (tutorialStep == 2) {
            tutorialStep = tutorialStep + 1;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setVisibility(View.GONE);
            tutorialText.setVisibility(View.GONE);
            tutorialPowerImage.setVisibility(View.VISIBLE);
            tutorialPowerText.setVisibility(View.VISIBLE);
        } else if (tutorialStep == 3) {
            tutorialStep = tutorialStep + 1;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setVisibility(View.GONE);
            tutorialText.setVisibility(View.GONE);
            tutorialPowerImage.setVisibility(View.GONE);
            tutorialPowerText.setVisibility(View.GONE);
            tutorialPuzzleImage.setVisibility(View.VISIBLE);
            tutorialPuzzleText.setVisibility(View.VISIBLE);

        } else if (tutorialStep == 4) {
            tutorialStep = tutorialStep + 1;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setVisibility(View.GONE);
            tutorialText.setVisibility(View.GONE);
            tutorialPowerImage.setVisibility(View.GONE);
            tutorialPowerText.setVisibility(View.GONE);
            tutorialPuzzleImage.setVisibility(View.GONE);
            tutorialPuzzleText.setVisibility(View.GONE);
            lastTutorialText.setVisibility(View.VISIBLE);
            dataStore.setTutorialSeen(true);
        }
    }

    /**
     * Only counts and logs; the wave is driven by missedBalls.
     */
    public void recordDartMiss() {
        missCount++;
        Log.e("jjksdfsdf", "Dart miss number " + missCount);
    }


    /**
     * Runs in two passes. The first pauses play and detours through giveNewWeapon; the second
     * saves progress, awards stars, coins and diamonds, and shows the results dialog.
     */
    void showLevelCompleteDialog(Activity activity) {
        setLevelTier();
        paused = true;
        onPause();
        endGame = true;
        gameActive = false;
        if (!gunPromptShown) {
            gunPromptShown = true;
            giveNewWeapon();
        } else {
            GameUtils.saveProgress(this);
            Log.e("kjdshfksf", "current level " + currentLevel + " level saved in session " + dataStore.getCurrentLevel());
            // Stars come from the wave fill when no game over happened: wavePerMiss 10 with 2
            // misses is 20, giving three stars; 5 misses is 50, two; 7 misses is 70, one star.
            int waveFill = (wavePerMiss * missedBalls);
            int normalizedScore = score - penalty;
            Log.e("kdjsfhksfsf", " normalized score " + normalizedScore + " score percent " + waveFill);
            int stars = 1;
            if (gameOverCount == 0) {
                if (waveFill < 25) {
                    stars = 3;
                } else if (waveFill < 65) {
                    stars = 2;
                }
            }

            // On a first clear the next level is unlocked and the stars stored; on a replay the
            // stars are rewritten only when better than bestStars.
            if (dataStore.getCurrentLevel() <= currentLevel) {
                dataStore.setCurrentLevel(currentLevel + 1);
                AdProvider dbHelper = new AdProvider(this);
                String updatedColoum = currentLevel + "";
                boolean value = dbHelper.updateLevelStars(updatedColoum, stars);
                Log.e("kjdshfksf", "coloum updated successfully " + value);
            } else {
                if (bestStars < stars) {
                    AdProvider dbHelper = new AdProvider(this);
                    String updatedColoum = currentLevel + "";
                    boolean value = dbHelper.updateLevelStars(updatedColoum, stars);
                    Log.e("kjdshfksf", "coloum updated successfully " + value);
                }
                Log.e("kjdshfksf", "data base not updated ");
            }
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();

            View view = inflater.inflate(R.layout.level_completed_dialog, null);
            RelativeLayout scoreHolder = (RelativeLayout) view.findViewById(R.id.score_ribbon);
            TextView extraCoin = (TextView) view.findViewById(R.id.extra_coins);
            RelativeLayout upgradeBtn = (RelativeLayout) view.findViewById(R.id.upgrade_btn);
            LinearLayout diamondLayout = (LinearLayout) view.findViewById(R.id.diamond_layout);
            TextView diamondCount = (TextView) view.findViewById(R.id.diamond_count);

            RelativeLayout dialogLayout = view.findViewById(R.id.dialog_layout);
            ImageView closeDialog = view.findViewById(R.id.close_dialog);
            TextView levelHeading = view.findViewById(R.id.level_heading);
            ImageView stars_obtain = view.findViewById(R.id.stars_obtain);
            TextView userScore = view.findViewById(R.id.user_score);
            RelativeLayout nextLevelBtn = view.findViewById(R.id.next_level_btn);
            ImageView refresh = view.findViewById(R.id.refresh);
            LinearLayout reloadBtn = view.findViewById(R.id.reload_btn);
            LinearLayout coinLayout = view.findViewById(R.id.coin_double);
            TextView coinNo = view.findViewById(R.id.coin_no);
            ImageView image_rotate = view.findViewById(R.id.sun_rays);
            ImageView staffImage = view.findViewById(R.id.staff_image);
            AssetManager assetManager = activity.getAssets();
            try {
                // The equipped weapon's picture is read from assets as image/<gun id>.png; if it
                // cannot be opened the layout's default image stays.
                InputStream istr = assetManager.open("image/" + dataStore.getCurrentGun() + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(istr);
                staffImage.setImageBitmap(bitmap);
                istr.close();
            } catch (IOException ex) {
            }
            // Spins the rays a full turn every 5 seconds, at an even speed, without end.
            RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(5000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            image_rotate.startAnimation(animation);
            levelHeading.setText("Level " + currentLevel);
            userScore.setText(score + "");

            if (score > dataStore.getBestScore()) {
                dataStore.saveBestScore((long) score);
            }

            // Coins are the normalized score divided by the level, then by 3, with a floor of 5.
            // Example: score 900 at level 10 gives 90, then 30; score 300 at level 50 gives 6,
            // then 2, raised to 5.
            int coins = normalizedScore / currentLevel;
            coins = coins / 3;
            if (coins <= 3) {
                coins = 5;
            }
            // The extra line shows coins before bonusCoins; the total line and the saved balance
            // include them.
            extraCoin.setText(coins + "+");
            coins = coins + bonusCoins;
            coinNo.setText(coins + "");
            Log.e("ksdjfkssfsf", "total number of diamond " + diamondsEarned);
            diamondCount.setText(diamondsEarned + "");
            if (diamondsEarned > 0) {
                diamondLayout.setVisibility(View.VISIBLE);
            } else {
                diamondLayout.setVisibility(View.GONE);
            }
            if (stars == 3) {
                stars_obtain.setImageResource(R.drawable.star_3);
            } else if (stars == 2) {
                stars_obtain.setImageResource(R.drawable.star_2);
            } else {
                stars_obtain.setImageResource(R.drawable.star_1);
            }

            // Rewards are written to GameProgress before the dialog is shown, so closing it any
            // way keeps them.
            dataStore.setDiamonds(dataStore.getDiamonds() + diamondsEarned);
            dataStore.setCoins(dataStore.getCoins() + coins);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            final int finalCoins = coins;
            final boolean[] isAdClicked = {false};
            // The double-coin option is offered only when a rewarded video is ready.
            if (rewardedVideoAd.isLoaded()) {
                coinLayout.setVisibility(View.VISIBLE);
            } else {
                coinLayout.setVisibility(View.GONE);
            }
            coinLayout.setOnClickListener(new DoubleCoinsClickListener(this, isAdClicked, finalCoins, activity));
            GameUtils.animateView(upgradeBtn);
            upgradeBtn.setOnClickListener(new UpgradeLaunchClickListener(this));

            reloadBtn.setOnClickListener(new DismissAndReloadListener(this, dialog));
            nextLevelBtn.setOnClickListener(new NextLevelDialogClick(this, dialog));
            closeDialog.setOnClickListener(new RestartDialogClick(this, dialog));

            if (getApplicationContext() != null) {
                dialog.show();
            }
        }
    }


    /**
     * Stops input, marks the game paused and pauses it, then shows a dialog that cannot be
     * dismissed by back or an outside tap. Any exception while building it is caught and logged.
     */
    void showPauseDialog(Activity activity) {
        try {
            gameActive = false;
            AlertDialog.Builder builder;
            paused = true;
            pauseMusic();
            onPause();

            builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();

            View view = inflater.inflate(R.layout.game_pause_dialog, null);

            RelativeLayout holder = view.findViewById(R.id.dialog_layout);
            ImageView holder2 = view.findViewById(R.id.close_dialog);
            TextView error = view.findViewById(R.id.info_text);
            RelativeLayout button = view.findViewById(R.id.play_again);
            ImageView refresh = view.findViewById(R.id.refresh);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);

            button.setOnClickListener(new ResumeGameDialogListener(this, dialog));

            holder2.setOnClickListener(new RestartGameClickListener(this));

            if (activity != null) {
                dialog.show();
            }
        }catch (Exception e){
            Log.e("jhsdjfksf", "this is error " + e.getMessage());
        }
    }

    /**
     * Pauses the game and shows hitSummary, the list of hit goals for this level.
     */
    void showLevelInfoDialog(Activity activity) {
        paused = true;
        gameActive = false;
        onPause();
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.game_level_info_dialog, null);

        RelativeLayout holder = view.findViewById(R.id.dialog_layout);
        ImageView holder2 = view.findViewById(R.id.close_dialog);
        TextView error = view.findViewById(R.id.info_text);
        RelativeLayout button = view.findViewById(R.id.play_again);
        ImageView refresh = view.findViewById(R.id.refresh);
        error.setText(hitSummary);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);

        button.setOnClickListener(new ContinueClickListener(this, dialog));

        holder2.setOnClickListener(new QuitClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Records the purchase, equips the weapon with its stats and level, and credits the weapon's
     * diamond and coin rewards plus its unlock level.
     */
    private void saveGunProgress(AdTypeItem gun) {
        AdProvider dbHandler = new AdProvider(this);
        dbHandler.recordGunPurchase(gun.getGunId(), 1);
        dataStore.setCurrentGun(gun.getGunId());
        dataStore.setGunStats(gun.getStatA(), gun.getStatB());
        dataStore.setGunLevel(gun.getGunId(), gun.getLevel());
        dataStore.setDiamonds(dataStore.getDiamonds() + gun.getDiamondReward());
        dataStore.setCoins(dataStore.getCoins() + gun.getCoinReward());
        dataStore.setGunUnlock(gun.getUnlockLevel());


    }


    /**
     * colorId is used as an index into puzzleList. A count of 0 or less finishes that step: it is
     * marked done, the next step is selected and scrolled to, and the game view gets the next
     * target. Example: with three steps, onBallHit(2, 0) ends the last step, calls
     * markLevelCompleted, and leaves currentIndex at 3 with no new target.
     */
    public void onBallHit(int colorId, int count) {
        Log.e("skdfsfshskd", "this is current ball hit count " + count);
        Log.e("skdfsfshskd", "this is position " + colorId);
        Log.e("skdfsfshskd", "Puzzle list size " + puzzleList.size());
        if (colorId < puzzleList.size()) {
            if (count <= 0) {

                if (colorId == puzzleList.size() - 1) {
                    gameView.markLevelCompleted();
                    pauseMusic();
                    runOnUiThread(new DelayedStartRunnable(this));
                }
                puzzleList.get(colorId).setCompleted(true);
                puzzleList.get(colorId).setSelected(false);
                puzzleAdapter.notifyItemChanged(colorId);
                if (puzzleList.size() > colorId + 1) {
                    puzzleList.get(colorId + 1).setSelected(true);
                    puzzleAdapter.notifyItemChanged(colorId + 1);
                    puzzleRecycler.smoothScrollToPosition(colorId + 1);
                }
                currentIndex = colorId + 1;
                if (currentIndex < puzzleList.size()) {
                    gameView.setTargetBall(puzzleList.get(currentIndex).getColorId(), puzzleList.get(currentIndex).getHitCount(), currentIndex);
                }
            } else {
                // A positive count updates the remaining hits of the step at currentIndex and
                // redraws that row.
                puzzleList.get(currentIndex).setHitCount(count);
                puzzleAdapter.notifyItemChanged(colorId);
            }
        } else {
            // An index past the list acts only after the level is complete, and posts a runnable
            // half a second later.
            if (endGame) {
                gameView.markLevelCompleted();
                pauseMusic();
                new Handler().postDelayed(new ActivityUiPoster(this), 500);
            }
        }

    }


    /**
     * Same teardown as openCreditsScreen, then opens the loading screen with next_level set and
     * finishes, so the next round starts in a fresh activity.
     */
    final void openLoadingScreen(int nextLevel) {
        colorList.clear();
        colorValues.clear();
        colorIds.clear();
        itemIcons.clear();

        colorValues = null;
        colorIds = null;
        itemIcons = null;
        colorList = null;


        if (gameView != null) {
            gameView.destroy();
        }
        gameView = null;
        sensorManager.unregisterListener(this);
        Intent intent = new Intent(this, GameLoadingScreen.class);
        intent.putExtra("next_level", nextLevel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Fills the three lookup tables: puzzle-string keys to color ids 1 to 12, those color ids to
     * display colors, and extra item types 0 to 9 to their drawables. generateEndlessPuzzle draws
     * from exactly the 12 ids in colorIds.
     */
    public void init() {
        Log.e("kjhfkjsdfdfs", "this is set ball and its color ");
        colorValues = new HashMap<>();
        colorIds = new HashMap<>();
        itemIcons = new HashMap<>();
        colorIds.put("R", 1);
        colorIds.put("G", 2);
        colorIds.put("PU", 3);
        colorIds.put("Y", 4);
        colorIds.put("B", 5);
        colorIds.put("O", 6);
        colorIds.put("P", 7);
        colorIds.put("C", 8);
        colorIds.put("DGR", 9);
        colorIds.put("I", 10);
        colorIds.put("BRO", 11);
        colorIds.put("BGRY", 12);

        colorValues.put(GameConstants.RED, Color.RED);
        colorValues.put(GameConstants.GREEN, -6620387);
        colorValues.put(GameConstants.PURPLE, -8322049);
        colorValues.put(GameConstants.YELLOW, -5314);
        colorValues.put(GameConstants.BLUE, -16773889);
        colorValues.put(GameConstants.ORANGE, -286590);
        colorValues.put(GameConstants.PINK, -655106);
        colorValues.put(GameConstants.CYAN, -16711689);
        colorValues.put(GameConstants.DARK_GREEN, -11620526);
        colorValues.put(GameConstants.INDIGO, -14444040);
        colorValues.put(GameConstants.BROWN, -6470088);
        colorValues.put(GameConstants.BLUE_GREY, -4682242);

        // keys are the extra item types
        itemIcons.put(6, R.drawable.sword);
        itemIcons.put(0, R.drawable.extra_item_staff_shrink);
        itemIcons.put(1, R.drawable.extra_item_staff_grow);
        itemIcons.put(4, R.drawable.extra_item_speed_fast);
        itemIcons.put(5, R.drawable.extra_item_speed_slow);
        itemIcons.put(2, R.drawable.coin);
        itemIcons.put(3, R.drawable.gem_diamond);
        itemIcons.put(7, R.drawable.extra_item_wave_stop);
        itemIcons.put(9, R.drawable.extra_item_explode_same_bubble);
        itemIcons.put(8, R.drawable.extra_item_explode_all_bubble);

    }

    /**
     * Pauses play and counts the loss in gameOverCount, which limits later stars. The video retry
     * is offered only when a rewarded ad is loaded, and the coin retry only when the balance is at
     * least RETRY_COST.
     */
    void showGameOverDialog(Activity activity) {
        onPause();
        paused = true;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.game_over_dialog, null);
        gameOverCount++;
        LinearLayout coinLayout = view.findViewById(R.id.retry_with_coin);
        // This game's continue takes coins; the shared layout names the level game's rubies.
        ((ImageView) view.findViewById(R.id.currency_image)).setImageResource(R.drawable.coin);
        ((TextView) view.findViewById(R.id.coin_text)).setText("Continue with coins");
        LinearLayout videoLayout = view.findViewById(R.id.retry_with_video);
        RelativeLayout holder = view.findViewById(R.id.dialog_layout);
        ImageView holder2 = view.findViewById(R.id.close_dialog);
        TextView error = view.findViewById(R.id.info_text);
        RelativeLayout button = view.findViewById(R.id.play_again);
        ImageView refresh = view.findViewById(R.id.refresh);

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        if (rewardedVideoAd.isLoaded()) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
        if (dataStore.getCoins() < GameConstants.RETRY_COST) {
            coinLayout.setVisibility(View.GONE);
        } else {
            coinLayout.setVisibility(View.VISIBLE);
        }

        videoLayout.setOnClickListener(new ShowAdClickListener(this, dialog));
        coinLayout.setOnClickListener(new ResumeDialogClick(this, dialog));
        button.setOnClickListener(new ReplayLevelClick(this, dialog));
        holder2.setOnClickListener(new ExitDialogClick(this, dialog));
        if (activity != null) {
            dialog.show();
        }
    }

    /**
     * Posts a ScoreTextUpdater with the value through runOnUiThread.
     */
    public void setCoinsOnUi(final int coins) {
        runOnUiThread(new ScoreTextUpdater(this, coins));
    }

    /**
     * Posts a LoadingProgressTask with the count through runOnUiThread.
     */
    public void setMissedBallsOnUi(final int missedBalls) {
        runOnUiThread(new LoadingProgressTask(this, missedBalls));
    }

    /**
     * Equips a weapon and applies its stats and level without charging, crediting rewards or
     * recording a purchase.
     */
    void applyGunUnlock(AdTypeItem gun) {
        dataStore.setCurrentGun(gun.getGunId());
        dataStore.setGunStats(gun.getStatA(), gun.getStatB());
        dataStore.setGunLevel(gun.getGunId(), gun.getLevel());

    }

    /**
     * Linear scan that returns the first key whose value equals the given one, in the map's
     * iteration order, or null when none matches; Objects.equals lets null values match.
     */
    private <T, E> T findKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Example: the id of GameConstants.GREEN gives "green balls"; an id matching none of the
     * twelve colors gives " balls".
     */
    private String colorName(Integer i) {
        String colorNameString = "";
        if (i == GameConstants.RED) {
            colorNameString = colorNameString + "red";
        } else if (i == GameConstants.GREEN) {
            colorNameString = colorNameString + "green";
        } else if (i == GameConstants.PURPLE) {
            colorNameString = colorNameString + "purple";
        } else if (i == GameConstants.YELLOW) {
            colorNameString = colorNameString + "yellow";
        } else if (i == GameConstants.BLUE) {
            colorNameString = colorNameString + "blue";
        } else if (i == GameConstants.ORANGE) {
            colorNameString = colorNameString + "orange";
        } else if (i == GameConstants.PINK) {
            colorNameString = colorNameString + "pink";
        } else if (i == GameConstants.CYAN) {
            colorNameString = colorNameString + "cyan";
        } else if (i == GameConstants.DARK_GREEN) {
            colorNameString = colorNameString + "dark green";
        } else if (i == GameConstants.INDIGO) {
            colorNameString = colorNameString + "indigo";
        } else if (i == GameConstants.BROWN) {
            colorNameString = colorNameString + "brown";
        } else if (i == GameConstants.BLUE_GREY) {
            colorNameString = colorNameString + "blue grey";
        }
        colorNameString = colorNameString + " balls";
        return colorNameString;
    }

    /**
     * Opened by onResume after the pending coins are credited; the rays spin like the other reward
     * dialogs.
     */
    private void showCoinDoubleDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.coin_double_dialog, null);

        LinearLayout coinBonus = (LinearLayout) view.findViewById(R.id.collect_coin);
        ImageView image_rotate = view.findViewById(R.id.sun_rays);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        GameUtils.prepareGame(this);
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(5000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        image_rotate.startAnimation(animation);
        coinBonus.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * A free weapon (isFree 1) shows "Jackpot!!" and a Select button; any other shows
     * "Unlocked!!", Purchase, and its price, where a diamond price takes precedence over a coin
     * price.
     */
    private void showGunWonDialog(Activity activity, AdTypeItem gun) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.gun_won_dialog, null);
        RelativeLayout holder = view.findViewById(R.id.dialog_layout);
        ImageView holder2 = view.findViewById(R.id.close_dialog);
        TextView errorHead = view.findViewById(R.id.dialog_heading);
        LinearLayout stars = view.findViewById(R.id.score_result);
        RelativeLayout staff_layout = view.findViewById(R.id.staff_layout);
        ImageView image_rotate = view.findViewById(R.id.sun_rays);
        ImageView staffImage = view.findViewById(R.id.staff_image);
        TextView gunName = view.findViewById(R.id.gun_name);
        TextView priceLayout = view.findViewById(R.id.gun_status);
        LinearLayout priceLayout2 = view.findViewById(R.id.purchase_currency_layout);
        TextView price = view.findViewById(R.id.purchase_amount);
        ImageView priceIcon = view.findViewById(R.id.currency_image);
        RelativeLayout button = view.findViewById(R.id.next_level_btn);
        TextView button2 = view.findViewById(R.id.gun_select_purchase_text);
        RelativeLayout button3 = view.findViewById(R.id.skip_to_result);
        AssetManager assetManager = activity.getAssets();
        try {
            InputStream istr = assetManager.open("image/" + gun.getGunId() + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            staffImage.setImageBitmap(bitmap);
            istr.close();
        } catch (IOException ex) {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + ex.getMessage());
        }
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(5000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        image_rotate.startAnimation(animation);
        if (gun.getIsFree() == 1) {
            errorHead.setText("Jackpot!! ");
        } else {
            errorHead.setText("Unlocked!!");
        }
        gunName.setText(gun.getName());
        if (gun.getIsFree() == 1) {
            priceLayout2.setVisibility(View.GONE);
            button2.setText("Select");
        } else {
            button2.setText("Purchase");
            priceLayout2.setVisibility(View.VISIBLE);
            if (gun.getDiamondPrice() > 0) {
                price.setText(gun.getDiamondPrice() + "");
                priceIcon.setImageResource(R.drawable.gem_diamond);
            } else if (gun.getCoinPrice() > 0) {
                price.setText(gun.getCoinPrice() + "");
                priceIcon.setImageResource(R.drawable.coin);
            }
        }

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);

        button.setOnClickListener(new PurchaseOptionClickListener(this, gun, dialog));

        holder2.setOnClickListener(new DismissAndRefreshListener(this, dialog));
        button3.setOnClickListener(new DismissAndRefreshOnlyListener(this, dialog));

        dialog.show();
    }

    /**
     * Acts only on weapons not yet bought. With a diamond price, the balance must be strictly
     * greater: a price of 50 with 50 diamonds opens the currency dialog, while 51 buys it and
     * leaves 1. With no diamond price, coins follow the same rule.
     */
    void purchaseGun(AdTypeItem gun) {
        if (gun.getPurchased() == 0) {
            if (gun.getDiamondPrice() > 0) {
                if (gun.getDiamondPrice() < dataStore.getDiamonds()) {
                    dataStore.setDiamonds(dataStore.getDiamonds() - gun.getDiamondPrice());
                    saveGunProgress(gun);
                } else {
                    showCurrencyDialog(NewGameActivity.this, true);
                }
            } else if (gun.getCoinPrice() < dataStore.getCoins()) {
                dataStore.setCoins(dataStore.getCoins() - gun.getCoinPrice());
                saveGunProgress(gun);
            } else {
                showCurrencyDialog(NewGameActivity.this, false);
            }
        }
    }

    /**
     * Offers the store when the player lacks currency, showing the diamond pack picture when
     * isDiamond is true and the coin pack otherwise.
     */
    private void showCurrencyDialog(Activity activity, boolean isDiamond) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.currency_purchase_dialog, null);

        ImageView close = view.findViewById(R.id.close_dialog);
        ImageView imageRotate = (ImageView) view.findViewById(R.id.sun_ray);
        ImageView image = (ImageView) view.findViewById(R.id.icon_currency);
        RelativeLayout storeOpen = view.findViewById(R.id.open_store);
        if (isDiamond) {
            image.setImageResource(R.drawable.gem__pack_6);
        } else {
            image.setImageResource(R.drawable.coin_pack_6);
        }
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(5000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imageRotate.startAnimation(animation);
        storeOpen.setOnClickListener(new OpenStoreClickListener(this, dialog));
        close.setOnClickListener(new DismissLevelDialogListener(this, dialog));
        // Shown once the purchase click is done, so it stays over the results that click shows.
        getWindow().getDecorView().post(dialog::show);
    }

    /**
     * The remaining rewarded-video callbacks need no action; dialogs check isLoaded when they are
     * built instead.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

}
