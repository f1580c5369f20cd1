/*
 * Runs a libGDX dart game inside an Android activity and surrounds it with native pause, hint,
 * game-over and reward dialogs, level-complete and story overlays, and four ad networks. onCreate
 * reads either a level or the endless choice from the intent, builds a DartGame from values in
 * GameProgress, adds its view, and then initializes the ads. The game reports back through
 * GameEventListener callbacks. Each callback stores score, diamonds and coins in fields and posts
 * a message code to handler. Later levels reuse the same DartGame through restartLevel instead of
 * building a new one. The flags paused, overlayShown and closing decide whether a pause opens the
 * pause dialog, while rewardPending, pendingCoins and doubleCoins carry a reward from showRewardAd
 * until onResume pays it.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.DartGame;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameEventListener;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.model.AdTypeItem;
import com.alrefen.kids_learn.levelcomplete.LevelCompleteFragment;
import com.alrefen.kids_learn.levelcomplete.StoryFragment;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The activity registers itself as the AdMob rewarded-video listener, the Chartboost banner
 * listener and the Unity Ads listener, and it passes itself to DartGame as the GameEventListener.
 */
public class AndroidLauncher extends AndroidApplication implements
        RewardedVideoAdListener, GameEventListener , ChartboostBannerListener, IUnityAdsListener {
    /**
     * Set to true in onCreate and not cleared anywhere in this class.
     */
    public static boolean isGameActive;
    /**
     * Static, so the level outlives a single instance of the activity within the process;
     * startGame and changeLevel overwrite it before each level runs.
     */
    static int currentLevel = 1;
    RelativeLayout instructionLayout;
    AndroidApplicationConfiguration config;
    RewardedVideoAd rewardedVideoAd;
    LinearLayout topOverlay;
    /**
     * Read from the "start_end_less" extra; when true, onCreate runs startEndlessGame instead of
     * startGame.
     */
    boolean startEndLess;
    private boolean adsLoading = false;
    private InterstitialAd interstitialAd;
    private RelativeLayout gameParent;
    GameProgress gameData;
    BannerView unityBanner;
    private RelativeLayout dartGameView;

    View gameView;
    DartGame dartGame;
    private String requiredShot;
    private String emptyText = "";
    public ArrayList<Integer> unlockedLevels = new ArrayList<>();
    public HashMap<Integer, Integer> levelScores = new HashMap<>();
    private String levelCompleteFragTag = "levelCompleteFrag";
    private String gameStoryFragTag = "gameStoryFrag";
    /**
     * Filled from the "clicked_level" extra. A value of 1 or more overrides the stored max level
     * once, and startGame then sets it back to 0.
     */
    private int clickedLevel = 0;
    private int lastLevel = 0;
    int coinCount = 0;
    int diamondCount = 0;
    long score = 0;
    /**
     * Receives the codes posted by the game callbacks: 0 success, 3 score changed, 4 failure, 5
     * score update, 6 score saved, 7 shot required.
     */
    Handler handler = new LauncherMessageHandler(this);
    /**
     * Set when a dialog pauses play. While it is true, onResume runs onPause again so the game
     * stays paused behind the dialog; changeLevel and onGameClosing clear it.
     */
    boolean paused = false;
    /**
     * True while the level-complete or story overlay is up; onPause then neither opens the pause
     * dialog nor sets paused.
     */
    private boolean overlayShown = false;
    /**
     * Set only by onGameClosing; after that, onPause skips all of its dialog logic.
     */
    boolean closing = false;
    /**
     * Counts game-over dialogs. showLostDialog resets it to 0, and changeLevel resets it when the
     * level number changes.
     */
    int gameOverCount = 0;
    /**
     * Decides how applyPendingReward pays: true gives a flat 10 gems, false gives pendingCoins
     * coins.
     */
    private boolean doubleCoins = false;
    private ChartboostBanner chartboostBanner = null;
    boolean shouldShowAds = false;
    /**
     * Marks a reward that the next onResume should pay. For AdMob it is set by onRewarded; for
     * Chartboost and Unity it is set by showRewardAd itself.
     */
    private boolean rewardPending = false;
    /**
     * Amount set by setPendingCoins. It is zeroed after payment, when a video closes unrewarded,
     * or when no video is available.
     */
    int pendingCoins = 0;
    private MediaPlayer deathSoundPlayer;



    /**
     * Does nothing until initAds has looked up the banner view.
     */
    private void showChartboostBanner() {
        if (chartboostBanner != null) {
            chartboostBanner.show();
        }
    }

    /**
     * Every constructor argument is fixed here, unlike startLevel, which reads them from
     * GameProgress; restartEndlessGame later passes the matching values to restartLevel.
     */
    private void startEndlessGame() {
        config = new AndroidApplicationConfiguration();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int currentGunId = 4;
        Log.e("kjdhsffsdffds", "current gun selected " + currentGunId);

        Log.e("kjdhsffsdffds", "intensity " + gameData.getIntensity() / 1000f
                + " arrow speed " + gameData.getArrowSpeed());

        dartGame = new DartGame(4,
                1,
                1,
                false,
                3,
                4,
                1,
                1,
                100,
                200,
                true,
                false,
                this);

        // initializeForView creates the libGDX view that runs dartGame; the game appears only
        // after that view is added to dartGameView.
        gameView = initializeForView(dartGame, config);

        dartGameView.addView(gameView);

        onGameReady();
    }

    /**
     * Builds the game for currentLevel, which startGame must set first. It is used only for the
     * activity's first level; later levels go through resumeGame.
     */
    private void startLevel() {
        config = new AndroidApplicationConfiguration();
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // At level 6, gun 31 is swapped for gun 1 while the stored max level is below 8. For
        // example, max level 6 triggers the reset and max level 8 keeps the gun. resetGun writes
        // gun 1's stats into gameData before they are read below.
        if (currentLevel == 6 && gameData.getGunId() == 31) {
            if (gameData.getMaxLevel() < 8) {
                resetGun(1);
            }
        }
        float speed;
        float strength;


        // gun type 3 gets a minimum speed of 300 and a strength capped at 100
        if (new AdProvider(this).getGunById("" + gameData.getGunId()).getType() == 3) {
            // For example, speed 250 becomes 300 and intensity 150 becomes 100, while speed 400
            // with intensity 80 pass through unchanged.
            if (gameData.getArrowSpeed() > 300) {
                speed = gameData.getArrowSpeed();
            } else {
                speed = 300;
            }
            if (gameData.getIntensity() < 100) {
                strength = gameData.getIntensity();
            } else {
                strength = 100;
            }
        } else {
            strength = gameData.getIntensity();
            speed = gameData.getArrowSpeed();
        }


        // The stored gun, arrow and power values are decoded and then parsed, so a stored value
        // that does not decode to an integer throws NumberFormatException here.
        int currentGunId = Integer.parseInt(GameUtils.decodeValue(gameData.getGun()));
        int currentArrowId = Integer.parseInt(GameUtils.decodeValue(gameData.getArrow()));
        Log.e("kjdhsffsdffds", "current gun selected " + currentGunId);

        Log.e("kjdhsffsdffds", "intensity " + gameData.getIntensity() / 1000f
                + " arrow speed " + gameData.getArrowSpeed());

        int currentPowerId = Integer.parseInt(GameUtils.decodeValue(gameData.getPower()));
        boolean powerEnabled = gameData.isPowerEnabled();
        // The arguments, in order, are gun, arrow, power, power enabled, shot count, level, target
        // count, capacity, strength and speed, followed by two flags. resumeGame passes the same
        // values to restartLevel, without the power id.
        dartGame = new DartGame(currentGunId,
                currentArrowId,
                currentPowerId,
                powerEnabled,
                gameData.getShotCount(),
                currentLevel,
                gameData.getTargetCount(),
                gameData.getGunCapacity(),
                strength,
                speed,
                false,
                false,
                this);

        gameView = initializeForView(dartGame, config);

        dartGameView.addView(gameView);


        // The instructions show only when the stored max level is 1 or less, which means on the
        // first level.
        if (gameData.getMaxLevel() <= 1) {
            instructionLayout.setVisibility(View.VISIBLE);
        } else {
            instructionLayout.setVisibility(View.GONE);
        }

        // The hide step runs on a tap or after 10000 ms, whichever comes first. The delayed task
        // is posted even when the layout starts out hidden.
        instructionLayout.setOnClickListener(new HideAdViewClickListener(this));

        Handler instructionHandler = new Handler();
        Runnable instructionHandlerTask = new HideAdViewTask(this);
        instructionHandler.postDelayed(instructionHandlerTask, 10000);

        onGameReady();
    }

    /**
     * The app id comes from resources; disableSplash turns off StartApp's splash ad.
     */
    private void initStartAppAds() {
        StartAppSDK.init(this, getResources().getString(R.string.start_app_ad_unit_id), false);
        StartAppAd.disableSplash();
    }

    /**
     * Restarts the existing DartGame in place for currentLevel, so dartGame must already exist,
     * which onCreate ensures. Calling onResume first pays any pending reward before play resumes.
     */
    private void resumeGame() {
        onResume();
        // Repeats the level-6 gun check from startLevel, so retries and level changes also reset
        // the gun.
        if (currentLevel == 6 && gameData.getGunId() == 31) {
            if (gameData.getMaxLevel() < 8) {
                resetGun(1);
            }
        }
        float speed;
        float strength;


        // gun type 3 gets a minimum speed of 300 and a strength capped at 100
        if (new AdProvider(this).getGunById("" + gameData.getGunId()).getType() == 3) {
            if (gameData.getArrowSpeed() > 300) {
                speed = gameData.getArrowSpeed();
            } else {
                speed = 300;
            }
            if (gameData.getIntensity() < 100) {
                strength = gameData.getIntensity();
            } else {
                strength = 100;
            }
        } else {
            strength = gameData.getIntensity();
            speed = gameData.getArrowSpeed();
        }


        int currentGunId = Integer.parseInt(GameUtils.decodeValue(gameData.getGun()));
        int currentArrowId = Integer.parseInt(GameUtils.decodeValue(gameData.getArrow()));
        Log.e("kjhfsfsfssf", "open game again " + currentLevel);
        // Hides the level-complete overlay before play resumes underneath it.
        topOverlay.setVisibility(View.GONE);
        dartGame.resume();

        Log.e("kjdhsffsdffds", "intensity " + gameData.getIntensity() / 1000f
                + " arrow speed " + gameData.getArrowSpeed());
        // No power id is passed here, only whether power is enabled.
        dartGame.restartLevel(currentGunId,
                currentArrowId,
                gameData.isPowerEnabled(),
                gameData.getShotCount(),
                currentLevel,
                gameData.getTargetCount(),
                gameData.getGunCapacity(),
                strength,
                speed,
                false);
    }

    /**
     * Caches the banner and the "Default" interstitial that showInterstitialAd checks for.
     */
    private void cacheChartboostAds() {
        if (chartboostBanner != null) {
            chartboostBanner.cache();
        }
        Chartboost.cacheInterstitial("Default");
    }

    /**
     * Consent is set before startWithAppId, so the SDK starts with it. "Main Menu" is the rewarded
     * placement that showRewardAd checks. Auto-caching lets placements refill after they are
     * shown.
     */
    private void initChartboost() {
        Chartboost.getPIDataUseConsent().getValue();

        Chartboost.setPIDataUseConsent(AndroidLauncher.this, Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL);
        Chartboost.startWithAppId(AndroidLauncher.this, getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature));
        Chartboost.setShouldPrefetchVideoContent(true);
        Chartboost.setShouldRequestInterstitialsInFirstSession(true);
        Chartboost.setAutoCacheAds(true);
        Chartboost.cacheRewardedVideo("Main Menu");
        Chartboost.cacheRewardedVideo("Default");
        cacheChartboostAds();
        showChartboostBanner();
    }

    /**
     * Called from onRewardedVideoAdClosed, so a fresh AdMob video starts loading after each close.
     */
    private void loadRewardedVideo() {
        rewardedVideoAd.loadAd(getString(R.string.google_reward_front_screen),
                new AdRequest.Builder().build());
    }

    @Override
    public void onSuccessMessage(long score, int diamonds, int coins) {
        // The values are stored before the message is sent, so whatever handles code 0 reads the
        // new totals.
        this.score = score;
        this.diamondCount = diamonds;
        this.coinCount = coins;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onFailureMessage() {
        // Posts code 4 without touching score, diamonds or coins.
        handler.sendEmptyMessage(4);
    }

    @Override
    public void onAdShown(ChartboostShowEvent event, ChartboostShowError error) {
    }

    @Override
    public void onAdClicked(ChartboostClickEvent event, ChartboostClickError error) {
        // Only logs; a click does not change reward or pause state.
        Log.e("sdfksjfsdsdf", "onAdClicked this is error msg ");
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves the game directly; it opens the pause dialog instead.
        showPauseDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up before the game starts, because startLevel uses
        // instructionLayout and dartGameView. Ads are initialized only after the game view is in
        // place.
        setContentView(R.layout.activity_libgdx_new_game);
        instructionLayout = findViewById(R.id.instruction_layout);
        gameParent = findViewById(R.id.game_parent);
        gameData = new GameProgress(this);
        topOverlay = findViewById(R.id.top_overlay);
        dartGameView =  (RelativeLayout) findViewById(R.id.dart_game_view);
        isGameActive = true;
        prepareDeathSound();

        if (getIntent().hasExtra("clicked_level")) {
            // get current level
            clickedLevel = getIntent().getIntExtra("clicked_level", 1);
        }

        if (getIntent().hasExtra("start_end_less")) {
            startEndLess = getIntent().getBooleanExtra("start_end_less", false);
        }

        Log.e("kdfhkjsfsfd", "this is clicked level " + clickedLevel);
        if (startEndLess) {
            startEndlessGame();
        } else {
            startGame(false);
        }
        initAds();
    }


    /**
     * Assets are packed into a larger file, so the start offset and length select just this sound.
     * prepare() is synchronous, so the sound is ready before the first game over. Any failure is
     * logged and the game runs without the sound.
     */
    private void prepareDeathSound() {
        try {
            deathSoundPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd("music/soundeffects/player_died.mp3");
            deathSoundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            descriptor.close();

            deathSoundPlayer.prepare();
            deathSoundPlayer.setVolume(1.0f, 1.0f);
            deathSoundPlayer.setLooping(false);
        } catch (Exception e) {
            Log.e("kjdfksff", "this is exception " + e.getMessage());
        }
    }

    private void initAds() {
        // The banner must be assigned before initChartboost, which caches and shows it.
        chartboostBanner = findViewById(R.id.chart_bost_banner);
        chartboostBanner.setListener(this);
        initAdMobAds();
        initUnityAds();
        initStartAppAds();
        initChartboost();
    }

    private void initAdMobAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        interstitialAd  = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // this is rewarded video ad
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
    }



    private void initUnityAds() {
        // now we will be adding unity ads id
        UnityAds.initialize(this, getResources().getString(R.string.unity_game_id), this, RudraMainActivity.testMode);

        // A 320x50 Unity banner is loaded and placed in banner_ad_container.
        unityBanner =  new BannerView(this, getResources().getString(R.string.unity_banner_ad), new UnityBannerSize(320, 50));
        unityBanner.load();
        RelativeLayout adcontainer = (RelativeLayout) findViewById(R.id.banner_ad_container);
        adcontainer.addView(unityBanner);
        Log.e("kjdfhsdfs", "unity setupUnityAds " );
        UnityAds.addListener(this);
    }

    @Override
    protected void onPause() {
        // Trace: when paused and overlayShown are both false, the pause dialog opens. It sets
        // paused and calls onPause again; the nested call sees paused true and opens no second
        // dialog. With an overlay up, neither the dialog nor paused changes. Once closing is set,
        // only super.onPause runs.
        super.onPause();
        Log.e("kjhfsddsfdf", "onpause is caled " + paused);
        if (!closing) {
            if (!paused && !overlayShown) {
                showPauseDialog(this);
            }

            if (!overlayShown) {
                paused = true;
            }
        }
    }

    @Override
    protected void onResume() {
        // Besides the system, resumeGame, changeLevel, restartEndlessGame and onGameClosing also
        // call this directly.
        super.onResume();
        // A reward requested through showRewardAd is granted on the next resume, after the ad has
        // been watched. The flag is cleared first, so the reward is granted only once.
        if (rewardPending) {
            rewardPending = false;
            applyPendingReward();
        }
        // Pausing again right after super.onResume keeps the game stopped behind an open dialog.
        // The nested onPause opens no dialog, because paused is already true.
        if (paused) {
            onPause();
        }

        Log.e("ksdfhjksdf", "on resume is called " + paused);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after destruction; the dialogs check for null before starting it.
        if (deathSoundPlayer != null) deathSoundPlayer.release();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A video closed before its reward pays nothing.
        if (!rewardPending) pendingCoins = 0;
        // Whether rewarded or not, the next video is requested so another one can load.
        loadRewardedVideo();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // Only logs. The Unity reward path relies on rewardPending set in showRewardAd, not on the
        // finish state.
        Log.e("fksdfjsdkfs", "unity ad onUnityAdsError string " + s + " error " + unityAdsError);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState state) {
        Log.e("jdkhfsfds", "unity ad is onUnityAdsFinish string " + s);
    }

    @Override
    public void onUnityAdsReady(String s) {
        Log.e("jdkhfsfds", "unity ad is ready string " + s);
    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.e("jdkhfsfds", "unity ad is start string " + s);
    }

    /**
     * Example: with pendingCoins 50 and doubleCoins false, coins rise by 50; with doubleCoins
     * true, gems rise by 10 whatever the amount. An amount of zero or less pays nothing and shows
     * no dialog. Zeroing first means a second call pays nothing.
     */
    public void applyPendingReward() {
        if (pendingCoins > 0) {
            if (doubleCoins) {
                gameData.setGems(gameData.getGems() + 10L);
            } else {
                gameData.setCoins(gameData.getCoins() + pendingCoins);
            }
            pendingCoins = 0;
            showCoinDoubleDialog(this, doubleCoins);
        }
    }

    /**
     * Ad sources are tried in fixed order: AdMob, then the Chartboost "Main Menu" placement, then
     * the Unity placement after a 1000 ms delay. Repeated calls do nothing while a reward is
     * pending (for AdMob, from onRewarded) until onResume applies it.
     */
    public void showRewardAd() {
        if (rewardPending) {
            // ignore repeated requests while a reward is pending
            return;
        }
        // Set before a source is chosen, so the Chartboost and Unity branches leave it true and
        // the next onResume pays the reward.
        rewardPending = true;
        Log.e("kdjhsfkjsf", "is coin rewards " + rewardPending);
        String unityRewardedAdId = getResources().getString(R.string.unity_rewarded_ad);
        Log.e("kjdhfsdfsf", "calling show video ads is unity " + UnityAds.isReady(unityRewardedAdId) + " is inmobi ");

        new Random().nextInt(20);
        if (rewardedVideoAd.isLoaded()) {
            // The reward stays pending only once the video has been watched (onRewarded). The
            // video is the app's one shared instance, so its listener is taken back first.
            rewardPending = false;
            rewardedVideoAd.setRewardedVideoAdListener(this);
            rewardedVideoAd.show();
        } else if (Chartboost.hasRewardedVideo("Main Menu")) {
            // The flag stays true, so the onResume after the Chartboost video pays the reward.
            Chartboost.showRewardedVideo("Main Menu");
        } else if (UnityAds.isReady(unityRewardedAdId)) {
            // The Unity video is shown 1000 ms later through ShowUnityPlacementTask; rewardPending
            // is already true by then.
            Handler unityHandler = new Handler();
            Runnable unityRunnable = new ShowUnityPlacementTask(this, unityRewardedAdId);
            unityHandler.postDelayed(unityRunnable, 1000);
        } else {
            // No video to watch, so nothing is paid.
            rewardPending = false;
            pendingCoins = 0;
        }
    }

    /**
     * Tries the AdMob interstitial first, then Chartboost, then Unity. If none is ready, no ad
     * shows.
     */
    public void showInterstitialAd() {
        Random random = new Random();
        int val = random.nextInt(20);
        // Any reward not yet paid on the Chartboost or Unity path is dropped, because onResume
        // will find the flag false.
        rewardPending = false;
        Log.d("dssdfsdfsdfdf", "shwoing ads is unity ad ready " + UnityAds.isReady("video") + " random " + val);

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (Chartboost.hasInterstitial("Default") && val % 2 == 0) {
            Log.d("jkdhsfjsfsf", "shwoing chartboost ads ");
            Handler chartboostHandler = new Handler();
            Runnable chartboostRunnable = new ShowInterstitialTask(this);
            chartboostHandler.postDelayed(chartboostRunnable, 6000);

        } else if (UnityAds.isReady("video")) {
            Log.d("dssdfsdfsdfdf", "shwoing unity ads ");
            Handler unityHandler = new Handler();
            Runnable unityRunnable = new ShowUnityVideoTask(this);
            unityHandler.postDelayed(unityRunnable, 1000);
        }
    }

    final void showStoryFragment(int level) {
        Log.e("dskfhjkffds", "fifth level complete " + level);
        // overlayShown is set before onPause, so the pause leaves out both the pause dialog and
        // the paused flag.
        overlayShown = true;
        onPause();
        StoryFragment storyFragment = null;
        try {
            storyFragment = (StoryFragment) getFragmentManager().findFragmentByTag(gameStoryFragTag);
        } catch (Exception ex) {
            Log.e("kjhfjsksdf", "this is error " + ex.getMessage());

        }

        storyFragment = new StoryFragment(level);

        // Each call adds a new StoryFragment carrying the current score, diamonds and coins under
        // gameStoryFragTag.
        addFragment(R.id.story_overlay, new StoryFragment(level, score, diamondCount, coinCount), gameStoryFragTag);
        findViewById(R.id.story_overlay).setVisibility(View.VISIBLE);
    }

    private void startGame(boolean isAgain) {

        if (isAgain) {
            resumeGame();
        } else {
            // For example, clicked level 3 starts level 3 and resets clickedLevel to 0, so a later
            // fresh start uses the stored max level.
            if (clickedLevel >= 1) {
                currentLevel = clickedLevel;
                // set clicked level to default
                clickedLevel = 0;
            } else {
                currentLevel = gameData.getMaxLevel();
            }
            Log.e("kdfhkjsfsfd", " this is current level CURRENT_LEVEL " + (currentLevel));
            startLevel();
        }
    }

    void showLostDialog(Activity activity) {
        // This is the final-loss dialog. It resets gameOverCount, so the next game-over dialog
        // starts counting from 1 again.
        paused = true;

        gameOverCount = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        View promptsView = activity.getLayoutInflater()
                .inflate(R.layout.lost_the_game_finally_dialog, null);
        ImageView videoIcon = (ImageView) promptsView.findViewById(R.id.video_sign);
        TextView doubleX = (TextView) promptsView.findViewById(R.id.double_x);
        RelativeLayout newHighScore = (RelativeLayout) promptsView.findViewById(R.id.new_high_score);
        ImageView refresh = (ImageView) promptsView.findViewById(R.id.close_dialog);
        TextView infoText = (TextView) promptsView.findViewById(R.id.info_text);
        LinearLayout diamondLayout = promptsView.findViewById(R.id.diamond_layout);
        TextView diamondsCount = (TextView) promptsView.findViewById(R.id.diamond_count);
        TextView finalScore = (TextView) promptsView.findViewById(R.id.user_score);
        LinearLayout coinDoubleBtn = promptsView.findViewById(R.id.coin_double);
        TextView coin_number_text = (TextView) promptsView.findViewById(R.id.coin_no);
        RelativeLayout upgradeBtn = (RelativeLayout) promptsView.findViewById(R.id.upgrade);
        RelativeLayout playAgain = (RelativeLayout) promptsView.findViewById(R.id.play_again);


        diamondsCount.setText(diamondCount + "");
        finalScore.setText(score + "");
        coin_number_text.setText(coinCount + "");

        // The double-coin marks depend only on the AdMob video being loaded; the other networks
        // are not checked.
        if (!rewardedVideoAd.isLoaded()) {
            doubleX.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
        }

        // A diamond count of zero or less hides the diamond row.
        if (diamondCount <= 0) {
            diamondLayout.setVisibility(View.GONE);
        }

        if(deathSoundPlayer != null)
        deathSoundPlayer.start();


        // For example, with a stored 120 and a score of 150, the banner shows and 150 is saved; an
        // equal score hides the banner.
        if (score > gameData.getHighScore()) {
            // now show high score data
            newHighScore.setVisibility(View.VISIBLE);
            gameData.setHighScore(score);
        } else {
            newHighScore.setVisibility(View.GONE);

        }
        builder.setView(promptsView);
        final AlertDialog dialog = builder.create();
        // The transparent window lets the layout draw its own background. Because the dialog is
        // not cancelable, it closes only through one of its buttons.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // The four buttons get separate listeners, each receiving the dialog so it can dismiss it.
        upgradeBtn.setOnClickListener(
                new ExitToMainListener(this,
                        dialog,
                        activity));

        coinDoubleBtn.setOnClickListener(new ClaimRewardHideListener(this, dialog));
        playAgain.setOnClickListener(new LevelCompleteListener(this, dialog));

        refresh.setOnClickListener(new RewardAndNextLevelListener(this, dialog));

        if (activity != null) {
            dialog.show();
        }
    }

    @Override
    public void onScoreUpdate(long score, int diamonds, int coins) {
        this.score = score;
        this.diamondCount = diamonds;
        this.coinCount = coins;
        // Posts code 5 after storing the new totals.
        handler.sendEmptyMessage(5);
    }

    /**
     * show game over dialog
     *
     * @param activity
     */
    void showGameOverDialog(Activity activity) {
        // paused is set so that a later onPause neither opens the pause dialog over this one nor
        // changes state.
        paused = true;

        // For example, the third game over on the same level raises the count to 3, which swaps
        // the video retry for the upgrade button.
        gameOverCount++;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        View promptsView = activity.getLayoutInflater()
                .inflate(R.layout.game_over_dialog, null);
        LinearLayout claimRewardDoubleBtn = (LinearLayout) promptsView.findViewById(R.id.retry_btn_layout);
        LinearLayout retryWithCoin = (LinearLayout) promptsView.findViewById(R.id.retry_with_coin);
        LinearLayout retryWithVideo = promptsView.findViewById(R.id.retry_with_video);
        RelativeLayout rewardLayout = (RelativeLayout) promptsView.findViewById(R.id.dialog_layout);
        ImageView refresh_icon = (ImageView) promptsView.findViewById(R.id.close_dialog);
        TextView infoText = (TextView) promptsView.findViewById(R.id.info_text);
        RelativeLayout playAgainBtn = (RelativeLayout) promptsView.findViewById(R.id.play_again);
        ImageView refresh = (ImageView) promptsView.findViewById(R.id.refresh);
        RelativeLayout upgradeBtn = (RelativeLayout) promptsView.findViewById(R.id.upgrade);

        if (deathSoundPlayer != null)
            deathSoundPlayer.start();

        builder.setView(promptsView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // Retry with coin shows only when gems reach RETRY_GEM_COST.
        if (gameData.getGems() < GameConstants.RETRY_GEM_COST) {
            retryWithCoin.setVisibility(View.GONE);
        } else {
            retryWithCoin.setVisibility(View.VISIBLE);
        }

        if (gameOverCount >= 3) {
            // from the third game over on, offer the upgrade instead of a video retry
            upgradeBtn.setVisibility(View.VISIBLE);
            retryWithVideo.setVisibility(View.GONE);

        } else {
            upgradeBtn.setVisibility(View.GONE);
            retryWithVideo.setVisibility(View.VISIBLE);
        }

        upgradeBtn.setOnClickListener(new ExitToLevelSelectListener(this, dialog, activity));
        // The video retry, coin retry, play-again and close buttons each get their own listener
        // with the dialog.
        retryWithVideo.setOnClickListener(new OverlayOwner(this, dialog));

        retryWithCoin.setOnClickListener(new RetryWithCoinListener(this, dialog));
        playAgainBtn.setOnClickListener(new LevelCompleteListener(this, dialog));

        refresh_icon.setOnClickListener(new RewardClaimClickListener(this, dialog));

        if (activity != null) {
            dialog.show();
        }
    }

    protected void addFragment(int container,
                               Fragment fragment,
                               String fragmentTag) {
        // Because the transaction is not added to the back stack, the back key never pops the
        // overlay. commit schedules the change rather than applying it at once.
        getFragmentManager().beginTransaction()
                .add(container, fragment, fragmentTag)
                .disallowAddToBackStack()
                .commit();
    }

    public void changeLevel(int level) {
        // Clearing paused and overlayShown restores normal pause handling, so a later onPause
        // shows the pause dialog again.
        topOverlay.setVisibility(View.GONE);
        paused = false;
        overlayShown = false;

        // A retry of the same level keeps the count, so repeated game overs there lead to the
        // upgrade offer.
        if (currentLevel != level) {
            gameOverCount = 0;
        }
        currentLevel = level;
        Log.e("kjskdfsfds", "this is curernt level " + currentLevel);
        // onResume pays any pending reward; startGame(true) then restarts the existing DartGame
        // through resumeGame.
        onResume();
        startGame(true);
    }


    /**
     * The amount and mode are overwritten even when a reward is already pending. In that case
     * showRewardAd returns at once, and the pending reward pays the new values.
     */
    public void setPendingCoins(int pendingCoin, boolean is_coin_double) {
        doubleCoins = is_coin_double;
        pendingCoins = pendingCoin;
        showRewardAd();
    }

    void resetGun(int select_gun) {
        Log.e("kdsfkjfdfsd", "restting this gun " + select_gun);
        // look up the gun record
        AdTypeItem adTypeItem = new AdProvider(this).getGunById("" + select_gun);
        gameData.setGun(adTypeItem.getGunImage());
        gameData.setIntensity(adTypeItem.getMinIntensity(), adTypeItem.getMaxIntensity());
        gameData.setArrowSpeed(adTypeItem.getMinSpeed(), adTypeItem.getMaxSpeed());
        gameData.setGunDamage(adTypeItem.getDamage());
        gameData.setGunRange(adTypeItem.getRange());
        gameData.setGunReload(adTypeItem.getReload());
        gameData.setGunCapacity(adTypeItem.getCapacity());
    }

    @Override
    public void onScoreSaved(long score, int diamonds, int coins) {
        this.score = score;
        this.diamondCount = diamonds;
        this.coinCount = coins;
        // Posts code 6 after storing the saved totals.
        handler.sendEmptyMessage(6);
    }

    /**
     * show game pause dialog
     *
     * @param activity
     */
    void showPauseDialog(Activity activity) {
        try {
            // paused is set before onPause, so onPause does not open a second pause dialog. A
            // failure while building the dialog is logged, and no dialog shows.
            paused = true;
            onPause();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity);
            View promptsView = activity.getLayoutInflater()
                    .inflate(R.layout.game_pause_dialog, null);
            RelativeLayout rewardLayout = (RelativeLayout) promptsView.findViewById(R.id.dialog_layout);
            ImageView refresh_icon = (ImageView) promptsView.findViewById(R.id.close_dialog);
            TextView infoText = (TextView) promptsView.findViewById(R.id.info_text);
            RelativeLayout playAgainBtn = (RelativeLayout) promptsView.findViewById(R.id.play_again);
            ImageView refresh = (ImageView) promptsView.findViewById(R.id.refresh);

            builder.setView(promptsView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            // Play-again and close get their own listeners, each given the dialog.
            playAgainBtn.setOnClickListener(new ResumeAfterRewardListener(this, dialog));

            refresh_icon.setOnClickListener(new StartNextLevelListener(this, dialog));

            if (activity != null) {
                dialog.show();
            }
        } catch (Exception ex) {
            Log.e("jhsdjfksf", "this is error " + ex.getMessage());
        }
    }

    @Override
    public void onShotRequired(String shotRequired) {
        // The value is kept for the hint dialog text, then code 7 is posted.
        requiredShot = shotRequired;
        handler.sendEmptyMessage(7);
    }

    /**
     * show coins double dialog
     *
     * @param activity
     * @param is_coin_double
     */
    private void showCoinDoubleDialog(Activity activity, boolean is_coin_double) {
        // Shown by applyPendingReward right after payment.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        View promptsView = activity.getLayoutInflater()
                .inflate(R.layout.coin_double_dialog, null);
        LinearLayout claimCoinsBtn = (LinearLayout) promptsView.findViewById(R.id.collect_coin);
        ImageView rays = (ImageView) promptsView.findViewById(R.id.sun_rays);
        ImageView coin_image = (ImageView) promptsView.findViewById(R.id.coin_img);
        TextView coin_number_text = (TextView) promptsView.findViewById(R.id.coin_text);
        builder.setView(promptsView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // The "10+" text matches the 10 gems added in applyPendingReward.
        if (is_coin_double) {
            // in case of double coins only.
            coin_image.setImageResource(R.drawable.gem_pack_2);
            coin_number_text.setText("10+");
        }
        GameUtils.getScreenWidth(AndroidLauncher.this);
        // The rays turn about their center once every 5000 ms, forever, at constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rays.startAnimation(rotate);
        claimCoinsBtn.setOnClickListener(new DismissLauncherDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Shows the level complete overlay.
     */
    void showLevelCompleteFragment(Activity activity) {

        // overlayShown keeps onPause from opening the pause dialog while the overlay is up.
        overlayShown = true;
        LevelCompleteFragment levelCompleteFragment = null;
        try {
            levelCompleteFragment = (LevelCompleteFragment) getFragmentManager().findFragmentByTag(levelCompleteFragTag);
        } catch (Exception ex) {
            Log.e("kjhfjsksdf", "this is error " + ex.getMessage());
        }


        // An existing fragment is refreshed and put back with replace; otherwise a new one is
        // added. Either way it shows the current level, score, coins, diamonds and game-over
        // count.
        if (levelCompleteFragment != null && (levelCompleteFragment instanceof LevelCompleteFragment)) {
            levelCompleteFragment.setLevelState(currentLevel, score, coinCount, diamondCount, gameOverCount);
            replaceFragment(R.id.top_overlay, levelCompleteFragment, levelCompleteFragTag);
        } else {
            levelCompleteFragment = new LevelCompleteFragment();
            levelCompleteFragment.setLevelState(currentLevel, score, coinCount, diamondCount, gameOverCount);
            addFragment(R.id.top_overlay, levelCompleteFragment, levelCompleteFragTag);
        }

        topOverlay.setVisibility(View.VISIBLE);

        // For example, with max level 4 and level 5 completed, the max becomes 5; replaying an
        // earlier level leaves it unchanged.
        if (gameData.getMaxLevel() < currentLevel) {
            gameData.setMaxLevel(currentLevel);
        }


    }

    protected void replaceFragment(int container,
                                   Fragment fragment,
                                   String fragmentTag) {
        // Unlike addFragment, this does not call disallowAddToBackStack.
        getFragmentManager()
                .beginTransaction()
                .replace(container, fragment, fragmentTag)
                .commit();
    }

    /**
     * helper to show hint dialog
     *
     * @param activity
     */
    void showHintDialog(Activity activity) {
        try {
            // Like the pause dialog, paused is set before onPause so no second dialog opens, and a
            // build failure is only logged.
            paused = true;
            onPause();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity);
            View promptsView = activity.getLayoutInflater()
                    .inflate(R.layout.game_hint_dialog, null);
            RelativeLayout rewardLayout = (RelativeLayout) promptsView.findViewById(R.id.dialog_layout);
            ImageView refresh_icon = (ImageView) promptsView.findViewById(R.id.close_dialog);
            TextView infoText = (TextView) promptsView.findViewById(R.id.info_text);
            RelativeLayout playAgainBtn = (RelativeLayout) promptsView.findViewById(R.id.play_again);
            ImageView refresh = (ImageView) promptsView.findViewById(R.id.refresh);

            // requiredShot holds the last value delivered through onShotRequired.
            infoText.setText("You need to shoot \n\n* " + requiredShot + "*\n\n to finish this level.");

            builder.setView(promptsView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            // Play-again and close get their own listeners, each given the dialog.
            playAgainBtn.setOnClickListener(new ResumeAfterDialogListener(this, dialog));

            refresh_icon.setOnClickListener(new ResumeAfterAdListener(this, dialog));

            if (activity != null) {
                dialog.show();
            }
        } catch (Exception ex) {
            Log.e("jhsdjfksf", "this is error " + ex.getMessage());
        }
    }

    /**
     * The restart uses the same fixed parameters as the endless game in startEndlessGame. The
     * coin_count argument is not read.
     */
    void restartEndlessGame(int coin_count) {

        // Runs in the same order as resumeGame: onResume pays any pending reward, then the game
        // resumes and the level restarts.
        onResume();

        dartGame.resume();

        Log.e("kjdhsffsdffds", "intensity " + gameData.getIntensity() / 1000f
                + " arrow speed " + gameData.getArrowSpeed());

        Log.e("kjdhsffsdffds", "current gun selected " + 4);
        int count = 1;

        Log.e("kjdhsffsdffds", "intensity " + gameData.getIntensity() / 1000f
                + " arrow speed " + gameData.getArrowSpeed());

        // The arguments are gun 4, arrow 1, power off, shot count 3, level 4, target count 1,
        // capacity 1, strength 100 and speed 200. The final flag is true here and false in
        // resumeGame.
        dartGame.restartLevel(4,
                1,
                (false),
                3,
                4,
                count,
                1,
                100,
                200,
                true);
    }

    @Override
    public void onGameScoreChanged(long newScore, int diamond, int coin) {
        this.score = newScore;
        this.diamondCount = diamond;
        this.coinCount = coin;
        // Posts code 3 after storing the new totals.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onAdCached(ChartboostCacheEvent event, ChartboostCacheError error) {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Marks the video as earned, so the onResume that follows pays it and
        // onRewardedVideoAdClosed keeps pendingCoins.
        rewardPending = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    public void onGameClosing(int reason_code) {
        Log.e("kdjfsdkfds", "game is closing " + reason_code);
        // closing is set first, so later pauses skip the dialogs. paused is cleared so that
        // onResume does not pause again before the game stops. The back action is then passed to
        // Chartboost.
        closeReason = reason_code;
        closing = true;
        paused = false;
        onResume();
        dartGame.stop();
        Chartboost.onBackPressed();
    }


    /**
     * Called at the end of startEndlessGame and startLevel.
     */
    private void onGameReady() {
    }

    /**
     * The last reason code passed to onGameClosing; it stays 0 until then.
     */
    int closeReason = 0;
}
