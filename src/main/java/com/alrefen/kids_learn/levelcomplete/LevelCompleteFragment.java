/*
 * Shows the end-of-level results screen. It turns the level, score, coins, diamonds and streak
 * passed to setLevelState into a bonus, a star image and new saved totals. It also unlocks the
 * weapon tied to that level and shows the selected gun with its upgrade prices. onCreateView binds
 * the views and attaches the click listeners; setupLevelComplete runs once the views exist and a
 * non-zero level is known, in whichever of onCreateView or setLevelState comes second. Player
 * totals live in a GameProgress and gun rows come from AdProvider. The screen also starts AdMob,
 * Unity Ads and Chartboost, and builds rate-us, gun-won and currency-purchase dialogs whose
 * buttons call back into purchaseGun, setRatingStars and handleRatingSubmit through listener
 * classes that receive this fragment.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;
import com.alrefen.kids_learn.model.AdTypeItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Listens for AdMob rewarded-video, Chartboost and Unity Ads events itself. Most of these
 * callbacks only log or do nothing; only the rewarded-video close starts a new load.
 */
public class LevelCompleteFragment extends Fragment implements RewardedVideoAdListener  , ChartboostBannerListener, IUnityAdsListener {
    /**
     * interstitialShown and playNextLevel are reset to false both in onCreateView and at the start
     * of each setupLevelComplete call.
     */
    boolean interstitialShown;
    boolean rateDialogShown = false;
    boolean playNextLevel;
    /**
     * Static, so the value refreshGunViews writes in one instance is the value every instance
     * sees: 30 for guns unlocked past level 740 and 12 otherwise.
     */
    private static int arrowSpread = 12;
    private boolean paused = false;
    /**
     * Parsed in setupLevelComplete from the stored, GameUtils-decoded multiplier; it scales the
     * fire-intensity and arrow-speed upgrade prices in refreshGunViews.
     */
    int coinMultiplier;
    boolean coinVideoPlayed;
    private RelativeLayout lockedView;
    LinearLayout diamondLayout;
    TextView diamondCountText;
    RelativeLayout upgradeInstructionLayout;
    /**
     * Null until setupLevelComplete reads the row for the stored selected gun id; both
     * refreshGunViews and the log in onCreateView dereference it.
     */
    AdTypeItem selectedGun = null;
    /**
     * Cleared at the start of each setupLevelComplete call.
     */
    boolean loading = false;

    LinearLayout coinDoubleBtn;
    /**
     * score, coins and diamonds hold this level's results from setLevelState; setupLevelComplete
     * adds the streak bonus to score and coins in place before saving.
     */
    long score;
    int diamonds, coins;
    GameProgress playerData;

    /**
     * Stays 0 until setLevelState supplies the real level, which starts at 1.
     */
    int level = 0;
    private ImageView sunRays;
    ImageView closeDialogIcon;
    ImageView firstStar;
    ImageView secondStar;
    ImageView thirdStar;
    ImageView fourthStar;
    ImageView fifthStar;


    TextView userScoreText;

    LinearLayout reloadBtn;
    TextView coinCountText;

    ImageView refreshIcon;
    RelativeLayout nextLevelBtn;
    TextView levelHeading;
    ImageView starsObtain;

    private RelativeLayout openWeaponaryBtn;
    TextView coinObtainText;
    TextView rubyObtainText;

    RelativeLayout gunFireIntensityBtn;

    private  LinearLayout gunFireIntensityTextLayout;
    TextView intensityCoinText;

    RelativeLayout arrowSpeedBtn;
    TextView arrowSpeedCoinText;

    private ImageView addMoreCoinIcon;
    private ImageView addMoreRubyIcon;
    /**
     * Game-over count for the finished level; setupLevelComplete maps it to the coin bonus, score
     * bonus and star count.
     */
    int streak;
    private LinearLayout arrowSpeedTextLayout;
    TextView extraCoinsText;
    ImageView videoSignIcon;
    TextView addRubyWithAdsText;
    TextView doubleXText;
    /**
     * Upgrade prices computed in refreshGunViews; they are rounded to whole numbers only for the
     * labels.
     */
    float arrowSpeedCost;
    float gunFireCost;
    /**
     * Star count picked in the rate-us dialog. It is reset to 0 each time that dialog opens and is
     * read by handleRatingSubmit.
     */
    int ratingStars;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;
    int retryCount;

    /**
     * 2 by default; refreshGunViews sets it to 5 for guns unlocked past level 740 and back to 2
     * for all others.
     */
    int arrowCount = 2;

    private TextView gunNameText;
    private ImageView throwerIcon;
    TextView gunStrengthText;
    private ImageView arrowOne;
    private ImageView arrowTwo;
    private ImageView arrowThree;
    private ImageView arrowIcon;
    private ImageView arrowSunRays;
    TextView arrowStrengthText;

    private RelativeLayout gunUpgradeBtn;
    TextView gunUpgradeText;
    private RelativeLayout arrowUpgradeBtn;
    TextView arrowUpgradeText;
    /**
     * Integer upgrade prices from refreshGunViews, with a floor of 10 for the gun and 2 for the
     * arrow.
     */
    int gunUpgradeCost;
    int arrowUpgradeCost;

    /**
     * Assigned in setupLevelComplete and used there to load the selected gun.
     */
    AdProvider gunDatabase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with no parent means the root's own layout_ attributes are not applied by this
        // call.
        View rootView = inflater.inflate(R.layout.activity_level_complete_screen, null);

        // GameProgress must exist before any player data is read. bindViews must come before
        // setupClickListeners, because every listener goes onto a bound view.
        playerData = new GameProgress(getActivity());
        bindViews(rootView);
        setupClickListeners();
        interstitialShown = false;
        playNextLevel = false;
        // A fragment the system re-creates has no results yet; setLevelState sets it up with them.
        if (level == 0) return rootView;
        // Runs the results setup here when setLevelState was called before the view was created;
        // the null check in setLevelState covers the other order.
        setupLevelComplete();

        // Must come after setupLevelComplete, which is what assigns selectedGun.
        Log.e("kjdsfhksfdsfd", "gun id " + playerData.getSelectedGunId() + " curselected gun id " + selectedGun.getArrowImage());

        return rootView;
    }

    /**
     * Acts only when the host is AndroidLauncher: it prepares the screen change, then tells the
     * launcher the game is closing with code 1. Any other host is left unchanged.
     */
    final void returnToLauncher() {
        Activity activity = getActivity();
        if (activity instanceof AndroidLauncher) {
            GameUtils.prepareScreenChange(getActivity());
            ((AndroidLauncher) activity).onGameClosing(1);
        }
    }

    /**
     * Shows the stored totals as they are at the moment of the call. In setupLevelComplete it runs
     * before this level's coins and diamonds are saved, so the labels show the balance from before
     * the award.
     */
    private void updateCurrencyLabels()
    {
        coinObtainText.setText("" + playerData.getCoins());
        rubyObtainText.setText("" + playerData.getRubies());
    }

    /**
     * Redraws the gun panel from selectedGun. It writes the gun's arrow count, fire intensity and
     * arrow speed into playerData, then reads them back to choose the button backgrounds.
     * selectedGun and coinMultiplier must already be set.
     */
    private void refreshGunViews()
    {

        // Images come from the app's image asset folder, named by the gun's image name or arrow
        // image with .png appended. The arrow image is loaded into all four arrow views.
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + selectedGun.getImageName() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(throwerIcon);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowIcon);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowOne);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowTwo);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + selectedGun.getArrowImage() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowThree);

        // Guns with an unlock level above 740 get a spread of 30 and five arrows; every other gun
        // gets 12 and two.
        if (selectedGun.getUnlockLevel() > 740)
        {
            arrowSpread = 30;
            arrowCount = 5;
        }
        else
        {
            arrowSpread = 12;
            arrowCount = 2;
        }

        // All three arrows are made visible first so that an earlier hide does not carry over. A
        // count of 1 then hides two arrows, a count of 2 hides one, and any other count leaves all
        // three showing.
        arrowOne.setVisibility(View.VISIBLE);
        arrowTwo.setVisibility(View.VISIBLE);
        arrowThree.setVisibility(View.VISIBLE);

        if (selectedGun.getArrowCount() == 1)
        {
            arrowTwo.setVisibility(View.GONE);
            arrowThree.setVisibility(View.GONE);
        }
        else if (selectedGun.getArrowCount() == 2)
        {
            arrowThree.setVisibility(View.GONE);
        }

        gunStrengthText.setText("" + playerData.getGunStrength());
        arrowStrengthText.setText("" + playerData.getArrowStrength());
        gunNameText.setText(selectedGun.getName());

        // Integer arithmetic: the arrow price is 10 percent and the gun price 25 percent of
        // current strength, rounded down. Arrow strength 15 gives 150/100 = 1, raised to the
        // minimum 2. Gun strength 100 gives 25, while 30 gives 7, raised to 10.
        arrowUpgradeCost = playerData.getArrowStrength() * 10 / 100;
        gunUpgradeCost = playerData.getGunStrength() * 25 / 100;
        if (gunUpgradeCost < 10)
        {
            gunUpgradeCost = 10;
        }
        if (arrowUpgradeCost < 2)
            arrowUpgradeCost = 2;
        Log.e("sdjhfjasfas", "coin need arrow power " + arrowUpgradeCost + " current gun power " + gunUpgradeCost);
        Log.e("sdjhfjasfas", "current gun power " + selectedGun.getGunPower() + " current arrow power " + selectedGun.getArrowPower());

        arrowUpgradeText.setText("" + arrowUpgradeCost);
        gunUpgradeText.setText("" + gunUpgradeCost);
        playerData.setArrowCount(selectedGun.getArrowCount());




        // The fire-intensity price falls as the gun's intensity approaches 450. For example,
        // intensity 350 with multiplier 2 gives (450 - 350) * 3 * 2 = 600.
        gunFireCost = (450 - selectedGun.getFireIntensity()) * 3 * coinMultiplier;

        intensityCoinText.setText("" + GameUtils.formatNumber((long) Math.round(gunFireCost)));
        playerData.setFireIntensity((float) selectedGun.getFireIntensity());

        // Example: arrow speed 300 with multiplier 2 gives 300 * 2 / 5 = 120.
        arrowSpeedCost = selectedGun.getArrowSpeed() * coinMultiplier / 5;
        arrowSpeedCoinText.setText("" + GameUtils.formatNumber((long) Math.round(arrowSpeedCost)));
        playerData.setArrowSpeed((float) selectedGun.getArrowSpeed());

        // A speed of 500 or more gets the locked background. The else branch sets green again, so
        // a lock from an earlier call does not remain.
        if (playerData.getArrowSpeed() >= 500)
        {
            arrowSpeedBtn.setBackgroundResource(R.drawable.locked_medium_btn);
        }

        else
        {
            arrowSpeedBtn.setBackgroundResource(R.drawable.medium_green_btn);
        }

        // An intensity of 50 or less gets the locked background; anything above gets green.
        if (playerData.getFireIntensity() <= 50)
        {
            gunFireIntensityBtn.setBackgroundResource(R.drawable.locked_medium_btn);
        }

        else
        {
            gunFireIntensityBtn.setBackgroundResource(R.drawable.medium_green_btn);
        }
    }

    /**
     * Applies the level's results: it starts the ads, resets per-screen flags, grants this level's
     * weapon, adds the streak bonus to score and coins, saves the high score, coins and rubies,
     * starts the ray animations and loads the selected gun. Every call adds the current coins and
     * diamonds to the saved totals again.
     */
    private void setupLevelComplete()
    {
        initAds();
        loading = false;
        interstitialShown = false;
        playNextLevel = false;
        Animation rotateAnimation ;
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/blkcherry.ttf");
        int starCount;
        int coinBonus, scoreBonus;
        // The decoded value must parse as an integer, otherwise Integer.parseInt throws
        // NumberFormatException.
        coinMultiplier = Integer.parseInt(GameUtils.decodeValue(playerData.getCoinMultiplier()));


        coinVideoPlayed = false;
        videoPlayed = false;
        updateCurrencyLabels();
        // Reads level, so setLevelState must already have supplied it; shows the gun-won dialog
        // when a gun belongs to this level.
        unlockNextWeapon();



        // These lock backgrounds come from the stored values; refreshGunViews later replaces them
        // using the selected gun's values.
        if (playerData.getFireIntensity() <= 50)
            gunFireIntensityBtn.setBackgroundResource(R.drawable.locked_medium_btn);

        if (playerData.getArrowSpeed() >= 500)
            arrowSpeedBtn.setBackgroundResource(R.drawable.locked_medium_btn);
        // The ad-reward text and video icon are made visible only when the host is
        // AndroidLauncher; otherwise they keep the layout's visibility.
        if (getActivity() instanceof AndroidLauncher) {
            addRubyWithAdsText.setVisibility(View.VISIBLE);
            doubleXText.setVisibility(View.VISIBLE);
            videoSignIcon.setVisibility(View.VISIBLE);
        }

        // a lower streak value gives more coins, score and stars
        if (streak == 0) { coinBonus = 20 ; starCount = 3; scoreBonus = level * 200;}
        else if (streak <= 3) { coinBonus = 10; starCount = 2; scoreBonus = level * 100; }
        else if (streak <= 6) { coinBonus =5; starCount = 1; scoreBonus = level * 50; }
        else { coinBonus = 1; starCount = 1; scoreBonus = 0; }

        // The upgrade hint shows only on levels 6 and 7.
        if (this.level > 5 && this.level <= 7) {
            upgradeInstructionLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeInstructionLayout.setVisibility(View.GONE);
        }

        // Attached here rather than in setupClickListeners, so it is set again on every setup
        // call.
        upgradeInstructionLayout.setOnClickListener(new UpgradeInstructionClickListener(this));

        Log.e("ksdfhjkssf", "bonus score " +scoreBonus + " user current score " + score);
        // Example: level 4 with streak 2 falls in the second band, so score rises by 4 * 100 =
        // 400, coins rise by 10 and two stars show. A streak of 7 or more adds no score. A
        // negative streak also falls in the second band, because only <= 3 is tested.
        score = score +  scoreBonus;

        levelHeading.setText("Level " + level);
        userScoreText.setText(""+score);

        // Levels up to 5 show lockedView, whose click listener is attached in setupClickListeners.
        if (level <= 5) {
            lockedView.setVisibility(View.VISIBLE);
        }
        else
        {
            lockedView.setVisibility(View.GONE);
        }

        // score already includes the bonus at this point, so the saved high score counts it.
        if (score > playerData.getHighScore())
            playerData.setHighScore(score);

        extraCoinsText.setText(coinBonus + "+");
        // From here, coins holds the level's coins plus the bonus, and that is the amount saved
        // below.
        coins  += coinBonus;
        coinCountText.setText("" + coins);
        Log.e("ksdjfkssfsf", "total number of diamond " + diamonds);
        diamondCountText.setText("" + diamonds);
        // Zero or negative diamonds hide the diamond row.
        if (diamonds > 0)
        {
            diamondLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            diamondLayout.setVisibility(View.GONE);
        }

        // Any star count other than 3 or 2 uses the one-star image.
        if (starCount == 3) {
            starsObtain.setImageResource(R.drawable.star_3);
        } else if (starCount == 2) {
            starsObtain.setImageResource(R.drawable.star_2);
        } else {
            starsObtain.setImageResource(R.drawable.star_1);
        }

        // Adds this level's diamonds and bonus-inclusive coins to the saved totals. The header
        // labels set earlier are not refreshed afterwards.
        playerData.setRubies(playerData.getRubies() + diamonds);
        playerData.setCoins(playerData.getCoins() + coins);

        // Spins about the view's centre. A repeat count of -1 equals Animation.INFINITE, and the
        // linear interpolator keeps the speed constant: one turn per 5 seconds here and one per 4
        // seconds for the arrow rays.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        sunRays.startAnimation(rotateAnimation);


        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(4000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        arrowSunRays.startAnimation(rotateAnimation);

        gunNameText.setTypeface(typeFace);

        gunDatabase = new AdProvider(getActivity());
        // The selected id is stored as a number and passed to the lookup as a string.
        selectedGun = gunDatabase.getGunById("" + playerData.getSelectedGunId());
        refreshGunViews();

    }

    /**
     * Sets up all three ad networks every time the results screen is prepared.
     */
    private void initAds() {
        initInterstitialAd();
        initUnityAds();
        initChartboost();
    }

    private void initInterstitialAd()
    {
        // A new AdMob interstitial is created and starts loading; showInterstitialAd can show it
        // only once loading has finished.
        interstitialAd=new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // This fragment becomes the rewarded-video listener, and onRewardedVideoAdClosed uses that
        // to load the next video.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedVideoAd.setRewardedVideoAdListener(this);
    }

    private void initUnityAds()
    {
        // Test mode comes from the static flag in RudraMainActivity. This fragment is registered
        // as listener both in initialize and again through addListener.
        UnityAds.initialize (getActivity(), getResources().getString(R.string.unity_game_id), this, RudraMainActivity.unityTestMode);
        UnityAds.addListener(this);
    }

    /**
     * Shows the AdMob interstitial if it has loaded. Then, whether or not it did, asks an
     * AndroidLauncher host to show its own interstitial.
     */
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            Log.e("nsdkfjssdf", "show video ad loaded ");
            interstitialAd.show();
        }
        Log.e("jkdhsfjsfsf", "calling show video ads");
        if (getActivity() instanceof AndroidLauncher) {
            ((AndroidLauncher) getActivity()).showInterstitialAd();
        }
    }

    /**
     * Needs bindViews to have run first. Each listener receives this fragment so it can call back
     * into it.
     */
    private void setupClickListeners()
    {


        lockedView.setOnClickListener(new LockedViewClickListener(this));

        diamondLayout.setOnClickListener(new DiamondClickListener(this));

        coinDoubleBtn.setOnClickListener(new CoinClickListener(this));
        openWeaponaryBtn.setOnClickListener(new LaunchLevel2ClickListener(this));

        reloadBtn.setOnClickListener(new LaunchWorldClickListener(this));

        closeDialogIcon.setOnClickListener(new LaunchLevel0ClickListener(this));

        nextLevelBtn.setOnClickListener(new RetryClickListener(this));
        addMoreRubyIcon.setOnClickListener(new LaunchLevel1ClickListener(this));
        addMoreCoinIcon.setOnClickListener(new LaunchLevel1AltClickListener(this));
        gunFireIntensityBtn.setOnClickListener(new UpgradeClickListener(this));

        arrowSpeedBtn.setOnClickListener(new ArrowSpeedClickListener(this));

        gunUpgradeBtn.setOnClickListener(new GunUpgradeClickListener(this));
        arrowUpgradeBtn.setOnClickListener(new ArrowUpgradeClickListener(this));
    }

    /**
     * Cleared in setupLevelComplete together with coinVideoPlayed.
     */
    boolean videoPlayed;


    @Override
    public void onRewarded(RewardItem item) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Starts loading the next rewarded video as soon as one closes.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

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



    /**
     * Loads using the front-screen rewarded unit id from resources; the outcome arrives through
     * the listener methods above.
     */
    private void loadRewardedAd()
    {
        rewardedVideoAd.loadAd(getString(R.string.google_reward_front_screen),new AdRequest.Builder().build());
    }

    /**
     * Uses the level number as the lookup key for a weapon unlock, and a level with no gun does
     * nothing. When a gun is found, GameUtils is notified, the row is marked unlocked by id with
     * flag 1, and the won dialog is shown.
     */
    private void unlockNextWeapon()
    {


        int gunNumber = level;


        Log.e("kjhkfdsfsdfs", " getting new weapon ");

        AdProvider dbHandler = new AdProvider(getActivity());
        AdTypeItem gun  = dbHandler.getGunForLevel(gunNumber);
        if (gun != null)
        {
            Log.e("kjhkfdsfsdfs", "gun name " + gun.getName());
            GameUtils.onWeaponUnlocked((Context) getActivity());
            dbHandler.setUnlocked(gun.getId(), 1);
            showGunWonDialog(getActivity(), gun);
        }


    }

    /**
     * Keeps the five star views in fields so setRatingStars can repaint them. The star listeners,
     * the submit listener (which also receives the activity), and the close and dismiss listeners
     * (which receive the dialog) all call back into this fragment.
     */
    void showRateUsDialog(Activity activity)
    {
        // So a submit with no star tapped counts as 0 in handleRatingSubmit.
        ratingStars = 0;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.rate_us_dialog, null);

        ImageView closeDialogIcon = (ImageView) view.findViewById(R.id.close_dialog);
        LinearLayout allRatingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
        firstStar = (ImageView) view.findViewById(R.id.first_star);
        secondStar = (ImageView) view.findViewById(R.id.second_star);
        thirdStar = (ImageView) view.findViewById(R.id.third_star);
        fourthStar = (ImageView) view.findViewById(R.id.fourth_star);
        fifthStar = (ImageView) view.findViewById(R.id.fifth_star);
        RelativeLayout dismissRating = (RelativeLayout) view.findViewById(R.id.dismiss_rating);
        RelativeLayout submitRating = (RelativeLayout) view.findViewById(R.id.submit_rating);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // A transparent window background means only the inflated layout's own shape shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps can close this dialog, unlike the purchase and gun-won
        // dialogs.
        alertDialog.setCancelable(true);

        firstStar.setOnClickListener(new FirstStarClickListener(this));

        secondStar.setOnClickListener(new SecondStarClickListener(this));

        thirdStar.setOnClickListener(new ThirdStarClickListener(this));

        fourthStar.setOnClickListener(new FourthStarClickListener(this));

        fifthStar.setOnClickListener(new FifthStarClickListener(this));
        closeDialogIcon.setOnClickListener(new CloseDialogClickListener(this, alertDialog));

        submitRating.setOnClickListener(new SubmitRatingClickListener(this, activity, alertDialog));

        dismissRating.setOnClickListener(new DismissRatingClickListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Looks up every view used later. Any id missing from the inflated layout leaves its field
     * null.
     */
    private void bindViews(View view){

        upgradeInstructionLayout = (RelativeLayout) view.findViewById(R.id.upgrade_instruction);
        doubleXText = (TextView) view.findViewById(R.id.double_x);
        videoSignIcon = (ImageView) view.findViewById(R.id.video_sign);
        addRubyWithAdsText = (TextView) view.findViewById(R.id.add_more_ruby_withads);
        coinDoubleBtn = (LinearLayout) view.findViewById(R.id.coin_double);
        extraCoinsText = (TextView) view.findViewById(R.id.extra_coins);
        diamondLayout = (LinearLayout) view.findViewById(R.id.diamond_layout);
        diamondCountText = (TextView) view.findViewById(R.id.diamond_count);
        levelHeading = (TextView) view.findViewById(R.id.level_heading);
        starsObtain = (ImageView) view.findViewById(R.id.stars_obtain);
        userScoreText = (TextView) view.findViewById(R.id.user_score);
        nextLevelBtn = (RelativeLayout) view.findViewById(R.id.next_level_btn);
        refreshIcon = (ImageView) view.findViewById(R.id.refresh);
        reloadBtn = (LinearLayout) view.findViewById(R.id.reload_btn);
        coinCountText = (TextView) view.findViewById(R.id.coin_no);
        sunRays = (ImageView) view.findViewById(R.id.sun_rays);
        closeDialogIcon = (ImageView) view.findViewById(R.id.close_dialog);

        openWeaponaryBtn = (RelativeLayout) view.findViewById(R.id.open_weaponary);
        gunFireIntensityBtn = (RelativeLayout) view.findViewById(R.id.gun_fire_intensity);
        gunFireIntensityTextLayout = (LinearLayout) view.findViewById(R.id.gun_fire_intensity_text);
        intensityCoinText = (TextView) view.findViewById(R.id.intensity_upgrade_coin);


        arrowSpeedBtn = (RelativeLayout) view.findViewById(R.id.arrow_speed);
        arrowSpeedTextLayout = (LinearLayout) view.findViewById(R.id.arrow_speed_txt);
        arrowSpeedCoinText = (TextView) view.findViewById(R.id.upgrade_arrow_speed_coin);

         rubyObtainText = (TextView) view.findViewById(R.id.ruby_obtain);
        addMoreRubyIcon = (ImageView) view.findViewById(R.id.add_more_ruby);

         coinObtainText = (TextView) view.findViewById(R.id.coin_obtain);
        addMoreCoinIcon = (ImageView) view.findViewById(R.id.add_more_coin);

        gunNameText = (TextView) view.findViewById(R.id.gun_name);
        sunRays = (ImageView) view.findViewById(R.id.sun_rays);
        throwerIcon = (ImageView) view.findViewById(R.id.thrower_icon);
        gunStrengthText = (TextView) view.findViewById(R.id.gun_strength);

        gunUpgradeBtn = (RelativeLayout) view.findViewById(R.id.gun_upgrade_btn);
        gunUpgradeText = (TextView) view.findViewById(R.id.gun_upgrade_text);

        arrowSunRays = (ImageView) view.findViewById(R.id.arrow_sun_rays);
        arrowIcon = (ImageView) view.findViewById(R.id.arrow_icon);

        arrowOne = (ImageView) view.findViewById(R.id.arrow_1);
        arrowTwo = (ImageView) view.findViewById(R.id.arrow_2);
        arrowThree = (ImageView) view.findViewById(R.id.arrow_3);

        arrowStrengthText = (TextView) view.findViewById(R.id.arrow_strength);

        arrowUpgradeBtn = (RelativeLayout) view.findViewById(R.id.arrow_upgrade_btn);
        arrowUpgradeText = (TextView) view.findViewById(R.id.arrow_upgrade_text);

        lockedView = (RelativeLayout) view.findViewById(R.id.locked_view);

    }

    /**
     * Sets behavioural data-use consent before starting the SDK, then turns on video prefetching,
     * first-session interstitials and auto caching. It caches rewarded videos for the Main Menu
     * and Default locations and an interstitial for Default. The value returned by the first
     * consent read is not used.
     */
    private void initChartboost()
    {
        Chartboost.getPIDataUseConsent().getValue();
        Chartboost.setPIDataUseConsent(getActivity(), Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL);
        Chartboost.startWithAppId(getActivity(), getString(R.string.chartboost_app_id), getString(R.string.chartboost_app_signature));
        Chartboost.setShouldPrefetchVideoContent(true);
        Chartboost.setShouldRequestInterstitialsInFirstSession(true);
        Chartboost.setAutoCacheAds(true);



        Chartboost.cacheRewardedVideo("Main Menu");
        Chartboost.cacheRewardedVideo("Default");
        cacheInterstitialAd();

    }

    /**
     * Marks ownership by the gun's image name with flag 1, whereas unlockNextWeapon marks unlocks
     * by id.
     */
    private void markGunOwned(AdTypeItem pGun)
    {
        AdProvider dbHandler = new AdProvider(getActivity());
        dbHandler.updatePurchased(pGun.getImageName(), 1);
    }

    /**
     * Receives the finished level's results. Score and coins are replaced, not added to, before
     * the bonuses are applied. streak is the level's game-over count, which sets the stars.
     */
    public void setLevelState(int level, long score, int coins, int diamonds, int streak)
    {
        this.level = level;
        this.score = score;
        this.coins = coins;
        this.diamonds = diamonds;
        this.streak = streak;

        // extraCoinsText is assigned in bindViews, so a non-null value means the view exists and
        // setup can run now; otherwise onCreateView runs it later.
        if (extraCoinsText != null) {
            setupLevelComplete();
        }
    }

    /**
     * isRuby chooses the gem or coin pack icon. The dialog is not cancelable, and its two button
     * listeners receive it; the close button uses the same listener class as the gun-won dialog.
     */
    void showCurrencyPurchaseDialog(Activity activity, boolean isRuby)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.currency_purchase_dialog, null);

        ImageView closeDialogIcon = (ImageView) view.findViewById(R.id.close_dialog);
        ImageView sunRays = (ImageView) view.findViewById(R.id.sun_ray);
        ImageView currencyIcon = (ImageView) view.findViewById(R.id.icon_currency);
        RelativeLayout openStore = (RelativeLayout) view.findViewById(R.id.open_store);

        if (isRuby)
        {
            currencyIcon.setImageResource(R.drawable.gem__pack_6);
        }
        else
        {
            currencyIcon.setImageResource(R.drawable.coin_pack_6);
        }
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(5000);

        rotateAnimation.setRepeatCount(-1);

        rotateAnimation.setInterpolator(new LinearInterpolator());

        sunRays.startAnimation(rotateAnimation);
        openStore.setOnClickListener(new OpenStoreClickListener(this, alertDialog));
        closeDialogIcon.setOnClickListener(new CloseGunWonClickListener(this, alertDialog));

        alertDialog.show();
    }

    /**
     * Uses the androidx AlertDialog, while the other two dialogs use the platform one. Free guns
     * (isFree 1) show Jackpot and Select with no price; all others show Unlocked, Purchase and a
     * price.
     */
    private void showGunWonDialog(Activity activity, AdTypeItem gun)
    {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.gun_won_dialog, null);
        RelativeLayout dialogLayout = (RelativeLayout) view.findViewById(R.id.dialog_layout);
        ImageView closeDialogIcon = (ImageView) view.findViewById(R.id.close_dialog);
        TextView dialogHeadingText = (TextView) view.findViewById(R.id.dialog_heading);
        LinearLayout scoreResultLayout = (LinearLayout) view.findViewById(R.id.score_result);
        RelativeLayout staffLayout = (RelativeLayout) view.findViewById(R.id.staff_layout);
        ImageView sunRays = (ImageView) view.findViewById(R.id.sun_rays);
        ImageView gunImageIcon = (ImageView) view.findViewById(R.id.staff_image);
        TextView gunNameText = (TextView) view.findViewById(R.id.gun_name);
        TextView gunStatusText = (TextView) view.findViewById(R.id.gun_status);

        LinearLayout currencyLayout = (LinearLayout) view.findViewById(R.id.purchase_currency_layout);
        TextView purchaseText = (TextView) view.findViewById(R.id.purchase_amount);
        ImageView purchaseCurrencyIcon = (ImageView) view.findViewById(R.id.currency_image);
        RelativeLayout nextLevelBtn = (RelativeLayout) view.findViewById(R.id.next_level_btn);
        TextView unlockText = (TextView) view.findViewById(R.id.gun_select_purchase_text);

        RelativeLayout skipToResultBtn = (RelativeLayout) view.findViewById(R.id.skip_to_result);

        AssetManager assets = activity.getAssets();
        try
        {
            // Decodes the gun image straight from assets. If opening fails, the error is logged
            // and the image keeps the layout's default.
            InputStream inStream = assets.open("image/" + gun.getImageName() + ".png");
            gunImageIcon.setImageBitmap(BitmapFactory.decodeStream(inStream));
            inStream.close();
        }
        catch (IOException exp)
        {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + exp.getMessage());
        }
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(5000);

        rotateAnimation.setRepeatCount(-1);

        rotateAnimation.setInterpolator(new LinearInterpolator());

        sunRays.startAnimation(rotateAnimation);


        if (gun.getIsFree() == 1)
        {
            dialogHeadingText.setText("Jackpot!! ");
        }
        else
        {
            dialogHeadingText.setText("Unlocked!!");
        }

        gunNameText.setText(gun.getName());

        if (gun.getIsFree() == 1)
        {
            currencyLayout.setVisibility(View.GONE);
            unlockText.setText("Select");
        }
        else
        {
            unlockText.setText("Purchase");
            currencyLayout.setVisibility(View.VISIBLE);
            // The diamond price takes precedence when both prices are set. If both are zero, the
            // price row stays visible with the layout's default text and icon.
            if (gun.getDiamondPrice() > 0)
            {
                purchaseText.setText(""+ gun.getDiamondPrice());
                purchaseCurrencyIcon.setImageResource(R.drawable.gem_diamond);
            }
            else if (gun.getCoinPrice() > 0)
            {
                purchaseText.setText("" + gun.getCoinPrice());
                purchaseCurrencyIcon.setImageResource(R.drawable.coin);
            }
        }

        builder.setView(view);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);

        // The next-level button starts the purchase flow for this gun; the close and skip buttons
        // share one listener.
        nextLevelBtn.setOnClickListener(new PurchaseGunClickListener(this, gun, alertDialog));
        closeDialogIcon.setOnClickListener(new CloseGunWonClickListener(this, alertDialog));
        skipToResultBtn.setOnClickListener(new CloseGunWonClickListener(this, alertDialog));

        alertDialog.show();

    }

    /**
     * Logs a click only; the cached and shown callbacks below do nothing.
     */
    @Override
    public void onAdClicked(ChartboostClickEvent chartboostClickEvent, ChartboostClickError chartboostClickError) {

        Log.e("sdfksjfsdsdf", "onAdClicked this is error msg ");
    }

    @Override
    public void onAdCached(ChartboostCacheEvent chartboostCacheEvent, ChartboostCacheError chartboostCacheError) {

    }

    @Override
    public void onAdShown(ChartboostShowEvent chartboostShowEvent, ChartboostShowError chartboostShowError) {

    }
    /**
     * Four or five stars open the Play Store and set the prompt counter to -999999999; 0 to 3
     * stars set it to -200.
     */
    void handleRatingSubmit(Activity activity)
    {
        if (ratingStars >= 4)
        {
            openPlayStore(activity);
            playerData.setRatePromptCounter(-999999999);
        }
        else
        {
            playerData.setRatePromptCounter(-200);
        }
    }

    private void openPlayStore(Context context)
    {

        final String rateAppPackage = context.getPackageName(); // getPackageName() from Context or Activity object
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateAppPackage));
        boolean marketFound = false;

        // Lists every activity that can open the market URI and picks the one from the Google Play
        // Store package, com.android.vending, setting it as an explicit component so no chooser
        // appears.
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp: otherApps)
        {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending"))
            {
                final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                // NEW_TASK starts the store in its own task; RESET_TASK_IF_NEEDED and CLEAR_TOP
                // bring an existing store task to a fresh state.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                marketFound = true;
                break;
            }
        }

        // Without the Play Store app, the https store page is opened by whatever handles web
        // links.
        if (! marketFound)
        {
            final Intent webIntent = new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + rateAppPackage));
            context.startActivity(webIntent);
        }
    }

    /**
     * Empties all five stars, then fills the first rating of them; for example, 3 fills the first,
     * second and third. Values outside 1 to 5 leave all stars empty but are still stored.
     * showRateUsDialog must have assigned the star fields first.
     */
    void setRatingStars(int rating)
    {
        ratingStars = rating;
        firstStar.setImageResource(R.drawable.empty_star);
        secondStar.setImageResource(R.drawable.empty_star);
        thirdStar.setImageResource(R.drawable.empty_star);
        fourthStar.setImageResource(R.drawable.empty_star);
        fifthStar.setImageResource(R.drawable.empty_star);
        if (rating == 1)
        {
            firstStar.setImageResource(R.drawable.filled_star);
        }
        else if (rating == 2)
        {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
        }
        else if (rating == 3)
        {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
        }
        else if (rating == 4)
        {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
        }
        else if (rating == 5)
        {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
            fifthStar.setImageResource(R.drawable.filled_star);
        }
    }


    /**
     * Does nothing when the gun is already purchased. A diamond price above 0 means the gun can be
     * bought only with diamonds, even if a coin price is also set; otherwise coins are compared.
     * With enough currency the price is deducted and the gun marked owned; if not, the purchase
     * dialog opens for that currency.
     */
    void purchaseGun(AdTypeItem pGun)
    {
        if (pGun.getPurchased() == 0)
        {
            if (pGun.getDiamondPrice() > 0) //buy with diamond
            {
                if (pGun.getDiamondPrice() <= playerData.getRubies()) //he has enough currency to buy
                {
                    playerData.setRubies(playerData.getRubies() - pGun.getDiamondPrice());
                    //now save to database that its purchased and owned
                    markGunOwned(pGun);
                }
                else
                {
                    //open dialog for currency purchase
                    showCurrencyPurchaseDialog(getActivity(), true);

                }
            }
            else if (pGun.getCoinPrice() <= playerData.getCoins()) //buy with gold, he has enough currency to buy
            {
                // Example: a coin price of 500 with 800 coins leaves 300. A gun with both prices
                // at 0 also passes this test and is marked owned at no cost.
                playerData.setCoins(playerData.getCoins() - pGun.getCoinPrice());
                markGunOwned(pGun);

            }
            else
            {
                //open dialog for currency purchase
                showCurrencyPurchaseDialog(getActivity(), false);
            }
        }

    }

    /**
     * Caches the Default interstitial location; it is called from initChartboost.
     */
    private void cacheInterstitialAd()
    {
        Chartboost.cacheInterstitial("Default");
    }

    /**
     * The Unity Ads callbacks only log; onUnityAdsReady also logs playNextLevel.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.e("fsdafsfsered", "unity ad onUnityAdsError string " + s + " error " + unityAdsError);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Log.e("fsdafsfsered", "unity ad is onUnityAdsFinish string " + s);
    }

    @Override
    public void onUnityAdsReady(String s) {
        Log.e("fsdafsfsered", "unity ad is ready string " + s + " is play next level " + playNextLevel);
    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.e("fsdafsfsered", "unity ad is start string " + s);
    }
}
