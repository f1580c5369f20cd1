/*
 * Runs the main menu and the player's background account. onCreate sets up music, ads and stores,
 * then on a fresh start shows the front screen, handles launch extras, requests an instance id
 * token and asks a new player for a mode. The account path runs createUser or signIn, then
 * onUserCreated or onLoginSuccess, then handleUserData, with the token kept in a field between
 * those calls. Fragments change through openFragment (pushed on the back stack) or showFragment
 * (new root), and both keep currentFragment up to date for onBackPressed and onRewarded.
 * Level-game results come back through onActivityResult, which may open a screen and offer a step
 * reward.
 */
package com.alrefen.kids_learn.Activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.model.PlayerProfile;
import com.alrefen.kids_learn.levelcomplete.StoryPartFragment;
import com.alrefen.kids_learn.screens.ChampionshipStartFragment;
import com.alrefen.kids_learn.screens.FrontScreenFragment;
import com.alrefen.kids_learn.screens.GunShopFragment;
import com.alrefen.kids_learn.screens.LoadingScreenFragment;
import com.alrefen.kids_learn.screens.StoreShopFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.List;

/**
 * The hub: hosts the menu fragments in R.id.fragment_container, plays the menu music, keeps the
 * silent account, shows the home rewarded ad and the hub's dialogs, and takes the level game's
 * result.
 */
public class RudraMainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    public static float density = 1f;
    public static float deviceDensity = 1f;
    public static float screenDensity = 1f;
    public static boolean testMode = false;
    public static boolean unityTestMode = false;
    /**
     * Result code that both this hub and FreeFamlyStoryPart treat as the level game's result.
     */
    public static final int GAME_RESULT_CODE = 1002;
    /**
     * Coins given for each rewarded video watched from the hub.
     */
    static final int AD_REWARD_COINS = 100;
    static final int STEP_REWARD_COINS = 100;
    static final int STEP_REWARD_DIAMONDS = 10;

    /**
     * userStore and dataStore point to the same GameProgress, as do auth and firebaseAuth.
     */
    GameProgress dataStore;
    GameProgress userStore;
    FirebaseAuth firebaseAuth;
    FirebaseAuth auth;
    FirebaseFirestore firestore;
    boolean userCreated = false;
    /**
     * Kept by createUser and signIn so onUserCreated can write it as device_token.
     */
    String token;
    /**
     * The fragment last placed in the container; onBackPressed and onRewarded decide by its type.
     */
    Fragment currentFragment;
    MediaPlayer menuMusic;
    RewardedVideoAd rewardedAd;
    InterstitialAd interstitialAd;
    /**
     * Kept so selectMode can dismiss the dialog the mode buttons belong to.
     */
    AlertDialog modeDialog;
    /**
     * The highest level already rewarded; starting at the stored level means levels reached before
     * this launch pay nothing.
     */
    int rewardedLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rudra_main);
        dataStore = new GameProgress(this);
        userStore = dataStore;
        firebaseAuth = FirebaseAuth.getInstance();
        auth = firebaseAuth;
        firestore = FirebaseFirestore.getInstance();
        // MediaPlayer.create returns null when the sound cannot be prepared, so every later use
        // checks for null.
        menuMusic = MediaPlayer.create(this, R.raw.game_menu_theme);
        if (menuMusic != null) {
            menuMusic.setOnErrorListener(new MediaErrorListener(this));
            menuMusic.setLooping(true);
        }
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        rewardedAd.loadAd(getString(R.string.google_reward_front_screen), new AdRequest.Builder().build());
        // Without this branch interstitialAd stays null, which openExtraScreen checks before
        // showing.
        if (!dataStore.isAdsRemoved()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        rewardedLevel = dataStore.getLevel();
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the fragments itself; only the
            // reference is picked up, and the first-run steps below are skipped.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        // The code does not say when the hub's dialogs show; the plainest reading: a new player
        // (no uid saved yet) is asked how to begin, and coming back from the level game with a
        // higher level offers the step reward (see onActivityResult).
        boolean newPlayer = dataStore.getUserId().isEmpty();
        // showFragment clears any back stack, so the front screen is the root.
        showFragment(new FrontScreenFragment(), "FIRST_FRAG", "FIRST_FRAG");
        // Handles the extras this hub was started with, as set by openMainWithExtras.
        openExtraScreen(getIntent());
        // The token result is handled by UniqueIdTokenListener, which is given this activity.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new UniqueIdTokenListener(this));
        if (newPlayer) {
            showModeDialog();
        }
    }

    // is_launch_store / is_launch_upgrade come as launch extras (NewGameActivity) or in the level
    // game's result; is_show_ads only from the game.
    private void openExtraScreen(Intent intent) {
        // A result may arrive with no data intent.
        if (intent == null) {
            return;
        }
        // Only one branch runs: a result with both is_launch_store and is_show_ads opens the store
        // and shows no ad.
        if (intent.getBooleanExtra("is_launch_store", false)) {
            openFragment(new StoreShopFragment(), "store", "store");
        } else if (intent.getBooleanExtra("is_launch_upgrade", false)) {
            openFragment(new GunShopFragment(), "ammunation", "ammunation");
        } else if (intent.getBooleanExtra("is_show_ads", false) && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // A new ad is loaded right after showing, so the next request has one ready.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // openFragment keeps the screen it covers on the back stack; showFragment starts a new root.
    public void openFragment(Fragment fragment, String tag, String name) {
        // commitAllowingStateLoss lets this run after state was saved, for example from
        // onActivityResult, without throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(name)
                .commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void showFragment(Fragment fragment, String tag, String name) {
        FragmentManager manager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the new fragment starts
        // with an empty back stack.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Back first undoes an openFragment, then returns to the front screen, and only from the
        // front screen leaves the activity.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            // popBackStackImmediate applies the pop at once, so the container already holds the
            // fragment that was uncovered.
            currentFragment = manager.findFragmentById(R.id.fragment_container);
        } else if (!(currentFragment instanceof FrontScreenFragment)) {
            showFragment(new FrontScreenFragment(), "FIRST_FRAG", "FIRST_FRAG");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies the stored music setting to the menu music; the settings screen calls it after a
     * change.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (menuMusic == null) {
            return;
        }
        // Starts or pauses the music to match the setting; isPlaying checks keep a playing track
        // from restarting.
        if (dataStore.getMusicState() == GameConstants.MUSIC_ON) {
            if (!menuMusic.isPlaying()) {
                menuMusic.start();
            }
        } else if (menuMusic.isPlaying()) {
            menuMusic.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused rather than stopped, so onResume can continue it with start.
        if (menuMusic != null && menuMusic.isPlaying()) {
            menuMusic.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (menuMusic != null) {
            // Set to null after release so the null checks skip the released player.
            menuMusic.release();
            menuMusic = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The step reward is checked only for level-game results; all other results go to the
        // store branch below.
        if (resultCode == GAME_RESULT_CODE) {
            openExtraScreen(data);
            int level = dataStore.getLevel();
            if (level > rewardedLevel) {
                // One reward per return with a new level; every fifth level pays diamonds. The step
                // stored is the next level to reward.
                rewardedLevel = level;
                // For example, returning at level 10 after 7 gives one dialog paying 10 diamonds,
                // while returning at level 12 gives 100 coins; the levels in between pay nothing.
                boolean diamonds = level % 5 == 0;
                showStepRewardDialog(diamonds, diamonds ? STEP_REWARD_DIAMONDS : STEP_REWARD_COINS, level);
            }
        } else if (requestCode == 1003) {
            Fragment store = getSupportFragmentManager().findFragmentByTag("store");
            if (store != null) {
                store.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Opens this app's Play Store page for rating: the Play Store app when it handles the market
     * link, the web page otherwise.
     */
    public void rateApp(Activity activity) {
        String appPackage = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        List<ResolveInfo> otherApps = activity.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo info = otherApp.activityInfo;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Setting the component sends the intent to that one activity instead of showing a
                // chooser.
                intent.setComponent(new ComponentName(info.applicationInfo.packageName, info.name));
                activity.startActivity(intent);
                return;
            }
        }
        // Used when no Play Store handler was found; any app that handles https links may open it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
    }

    public void showRewardedAd() {
        // The video is the app's one shared instance; a game played meanwhile took its listener.
        rewardedAd.setRewardedVideoAdListener(this);
        // When no video is ready, the tap only starts loading, and the player has to tap again
        // after it loads.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            rewardedAd.loadAd(getString(R.string.google_reward_front_screen), new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds AD_REWARD_COINS, for example 250 coins become 350.
        dataStore.setCoins(dataStore.getCoins() + AD_REWARD_COINS);
        // The reward time is kept in GameProgress for code that reads it there.
        dataStore.setLastAdTime(System.currentTimeMillis());
        // Only the front screen shows the coin count, so other fragments are not refreshed.
        if (currentFragment instanceof FrontScreenFragment) {
            ((FrontScreenFragment) currentFragment).updateCoinTexts();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next video after each close, so showRewardedAd usually finds one ready.
        rewardedAd.loadAd(getString(R.string.google_reward_front_screen), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e("kjdshfskdsf", "reward ad failed to load " + i);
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

    /** The device's own id; the login e-mail is built from it, so it stays the same. */
    String getUniqueId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The token is stored before the call because onUserCreated, reached through
     * UserCreatedListener, writes it.
     */
    void createUser(String email, String password, String token) {
        this.token = token;
        // On failure the credentials and token are handed to SignUpFailureListener.
        firebaseAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new UserCreatedListener(this, email))
                .addOnFailureListener(new SignUpFailureListener(this, email, password, token));
    }

    void signIn(String email, String password, String token) {
        this.token = token;
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new LoginCompleteListener(this, email))
                .addOnFailureListener(new LoginFailureListener(this));
    }

    /**
     * getUid is read after the account exists and gives the document id for Users.
     */
    void onUserCreated(String email) {
        String uid = firebaseAuth.getUid();
        HashMap<String, Object> user = new HashMap<>();
        user.put("user_id", uid);
        user.put("user_email", email);
        user.put("user_name", "");
        user.put("user_image", "");
        user.put("user_gender", "");
        user.put("user_age", 0);
        user.put("no_of_game_played", 0);
        user.put("no_of_matches_won", 0);
        user.put("device_token", token);
        // merge keeps fields that are not in the map, but the listed ones are overwritten with
        // blanks and zeros.
        firestore.collection("Users").document(uid).set(user, SetOptions.merge())
                .addOnCompleteListener(new LoginSuccessListener(this));
    }

    void onLoginSuccess(String email) {
        // Reads Users/<uid> for the signed-in account; UserDataListener gets this activity and the
        // e-mail.
        firestore.collection("Users").document(auth.getUid()).get()
                .addOnCompleteListener(new UserDataListener(this, email));
    }

    /** Saves the signed-in uid with the profile name and picture the document holds. */
    void handleUserData(DocumentSnapshot snapshot, String email) {
        // A missing document still saves the uid, with an empty name and picture.
        if (snapshot.exists()) {
            PlayerProfile profile = snapshot.toObject(PlayerProfile.class);
            userStore.saveUserData(auth.getUid(), profile.getUserName(), profile.getUserImage());
        } else {
            userStore.saveUserData(auth.getUid(), "", "");
        }
    }

    void showStepRewardDialog(boolean diamonds, int amount, int step) {
        // Inflated with no parent, since the dialog owns the view.
        View view = getLayoutInflater().inflate(R.layout.step_reward_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ((ImageView) view.findViewById(R.id.coin_img)).setImageResource(diamonds ? R.drawable.gem_diamond : R.drawable.coin);
        ((TextView) view.findViewById(R.id.coin_text)).setText(amount + "+");
        // The collect listener gets the dialog so it can close it, and step is the level being
        // paid.
        view.findViewById(R.id.collect_coin).setOnClickListener(new LevelSelectClickListener(this, diamonds, amount, step, dialog));
        view.findViewById(R.id.close_dialog).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    void showModeDialog() {
        View view = getLayoutInflater().inflate(R.layout.mode_select_dialog, null);
        modeDialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.mode_one).setOnClickListener(new ModeOneClickListener(this));
        view.findViewById(R.id.mode_two).setOnClickListener(new ModeTwoClickListener(this));
        view.findViewById(R.id.mode_three).setOnClickListener(new ModeThreeClickListener(this));
        view.findViewById(R.id.close_dialog).setOnClickListener(new DialogDismissListener(this, modeDialog));
        modeDialog.show();
    }

    /** 1: the level game (story first at level 1), 2: endless mode, 3: the online championship. */
    void selectMode(int mode) {
        // Dismissed first, so the dialog is gone whichever screen opens.
        modeDialog.dismiss();
        if (mode == 1) {
            // Level 1 starts with the story fragment; a higher stored level goes straight to
            // loading.
            if (dataStore.getLevel() == 1) {
                showFragment(new StoryPartFragment(1), "story_fragment", "story_fragment");
            } else {
                // Modes 1 and 2 both use a loading screen as a new root; only the constructor flag
                // differs.
                showFragment(new LoadingScreenFragment(false), "loading", "loading");
            }
        } else if (mode == 2) {
            showFragment(new LoadingScreenFragment(true), "loading", "loading");
        } else {
            // Any mode other than 1 or 2 lands here; openFragment keeps the front screen below, so
            // Back returns to it.
            openFragment(new ChampionshipStartFragment(), "championship", "championship");
        }
    }
}
