/*
 * Drives the home activity the way a user would. Each test builds it with home(), taps views by id
 * through click(), and then checks the fragment shown, the latest toast, the intents the activity
 * started and the values GameProgress has stored. The progress field reads the same application
 * storage the activity writes, so assertions on it see what the taps saved. The @Before step fixes
 * the device id, gives every media source a known duration and resets sign-in state before home()
 * is called. Every helper that acts idles the main looper afterwards, so work the activity posts
 * to the main thread has run before an assertion looks.
 */
package com.alrefen.kids_learn.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrefen.kids_learn.GameConfig;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.screens.FrontScreenFragment;
import com.alrefen.kids_learn.screens.InstructionsFragment;
import com.alrefen.kids_learn.screens.LoadingScreenFragment;
import com.alrefen.kids_learn.screens.SettingsFragment;
import com.alrefen.kids_learn.screens.StoreShopFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs a user runs from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Built on the test application rather than on an activity, so a test can read or set values
     * before home() runs and still see what the activity saves later.
     */
    private final GameProgress progress = new GameProgress(RuntimeEnvironment.getApplication());
    /**
     * Set by each home() call and kept so a test can pause, resume or recreate that same activity;
     * a second home() call replaces it.
     */
    private ActivityController<RudraMainActivity> controller;

    @Before
    public void device() {
        // A fixed ANDROID_ID, so whatever the app derives from the device id is the same in every
        // run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "h5dev");
        // Every data source reports a 60000 ms duration and 0 ms preparation delay;
        // ShadowMediaPlayer needs media info for a source before it can be prepared, so the menu
        // music can start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Runs before each test, so the account created in failedSignInIsTold does not remain for
        // the other tests.
        FirebaseAuth.reset();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idling the looper then
     * lets posted startup work, such as the sign-in result and the first-run mode dialog, finish
     * before the test looks.
     */
    private RudraMainActivity home() {
        controller = Robolectric.buildActivity(RudraMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * findViewById searches the layout showing at that moment, so the id must belong to a view on
     * the current screen, or performClick throws a NullPointerException.
     */
    private static View click(RudraMainActivity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
        return v;
    }

    /**
     * A view with that id that is not a TextView fails with ClassCastException.
     */
    private static String text(RudraMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource the background was inflated from; the tests use it to tell a
     * selected button, blue_rect_btn on home's settings, from an unselected one.
     */
    private static int bg(RudraMainActivity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    // Sign-up finds the address taken, sign-in fails: the user is told and no uid is saved.
    @Test
    public void failedSignInIsTold() {
        // The account is created before home() runs, so the address is already taken when the
        // activity's startup sign-up is attempted.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("mail_toh5dev@players.example", "other");
        home();
        // getTextOfLatestToast is null when no toast was shown, so a silent failure also fails
        // this check.
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("", progress.getUserId());
    }

    // Home's settings: music off stops the menu music, on plays it; sound and control are stored.
    @Test
    public void settingsFromHome() {
        RudraMainActivity a = home();
        // With no stored music setting, the menu music is playing as soon as home is up.
        assertTrue(a.menuMusic.isPlaying());
        // Settings open as a fragment inside the same activity, so its buttons are then found
        // through a.findViewById.
        click(a, R.id.setting);
        assertTrue(a.currentFragment instanceof SettingsFragment);
        click(a, R.id.off_music);
        assertFalse(a.menuMusic.isPlaying());
        // The choice is stored on the tap itself, not when settings are left.
        assertEquals(GameConstants.OFF, progress.getMusicState());
        click(a, R.id.on_music);
        assertTrue(a.menuMusic.isPlaying());
        click(a, R.id.off_sound);
        // tilt_select is tapped after off_sound, and the checks below confirm both taps were
        // stored and that the tilt button now shows the selected background.
        click(a, R.id.tilt_select);
        assertEquals(GameConstants.OFF, progress.getSoundState());
        assertEquals(GameConstants.OFF, progress.getSteeringMode());
        assertEquals(R.drawable.blue_rect_btn, bg(a, R.id.tilt_select));
        // A later slide tap replaces the stored steering, so the last choice wins.
        click(a, R.id.slide_select);
        assertEquals(GameConstants.CONTROL_SLIDE, progress.getSteering());
    }

    // SettingScreen's choices hold after a restart: no menu music, settings show them selected.
    @Test
    public void settingScreenChoicesHold() {
        // SettingScreen is a separate activity from home's SettingsFragment; the checks after
        // home() show that both read and write the same stored values.
        SettingScreen s = Robolectric.buildActivity(SettingScreen.class).setup().get();
        // No looper idling follows these clicks; the stored values are only read after home(),
        // which does idle it.
        s.findViewById(R.id.tilt_select).performClick();
        s.findViewById(R.id.off_music).performClick();
        s.findViewById(R.id.off_sound).performClick();
        // On SettingScreen a chosen button shows green_selected_box, whereas the home fragment
        // marks the same state with blue_rect_btn.
        assertEquals(R.drawable.green_selected_box, shadowOf(s.findViewById(R.id.off_sound).getBackground()).getCreatedFromResId());
        // home() builds a new activity, so everything checked from here on comes from storage, as
        // after a restart.
        RudraMainActivity a = home();
        assertFalse(a.menuMusic.isPlaying());
        click(a, R.id.setting);
        assertEquals(R.drawable.blue_rect_btn, bg(a, R.id.tilt_select));
        assertEquals(R.drawable.blue_rect_btn, bg(a, R.id.off_music));
        assertEquals(R.drawable.blue_rect_btn, bg(a, R.id.off_sound));
    }

    // Instructions open from home and their close returns home.
    @Test
    public void instructionsOpenAndClose() {
        RudraMainActivity a = home();
        // close_layout brings FrontScreenFragment back, and level_number being shown proves the
        // front screen's views are visible again, not merely that the fragment field changed.
        click(a, R.id.open_instruction);
        assertTrue(a.currentFragment instanceof InstructionsFragment);
        click(a, R.id.close_layout);
        assertTrue(a.currentFragment instanceof FrontScreenFragment);
        assertTrue(a.findViewById(R.id.level_number).isShown());
    }

    // Share sends the store link through the chooser; rate opens the web page, or the Play Store app.
    @Test
    public void shareAndRate() {
        RudraMainActivity a = home();
        click(a, R.id.share_app);
        // The share tap starts a chooser; the ACTION_SEND intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.alrefen.kids_learn"));
        click(a, R.id.rate_us);
        // With no app registered for market links, rate falls back to an https page.
        assertEquals("https", shadowOf(a).getNextStartedActivity().getData().getScheme());
        // Registering this ResolveInfo for the exact market intent makes the package manager
        // report an app that can open it; packageName is set on both activityInfo and its
        // applicationInfo.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.alrefen.kids_learn"));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(market, store);
        click(a, R.id.rate_us);
        // On the second tap the store app is found, so the intent uses the market scheme and
        // targets that package directly.
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("market", opened.getData().getScheme());
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
    }

    // A social page opens; the first visit pays once and, back on home, the badge is gone.
    @Test
    public void socialPagePaysOnce() {
        RudraMainActivity a = home();
        // Coins are read before any tap, and later checks add rewards to this base, so the
        // starting balance never needs to be known.
        long coins = progress.getCoins();
        assertTrue(a.findViewById(R.id.facebook_coins).isShown());
        click(a, R.id.facebook_launch);
        assertEquals("www.facebook.com", shadowOf(a).getNextStartedActivity().getData().getHost());
        // Pausing and resuming is the return from the browser; the badge and coin text only update
        // after it.
        controller.pause().resume();
        assertFalse(a.findViewById(R.id.facebook_coins).isShown());
        // coin_obtain shows the total as plain digits, here the base plus one SHARE_REWARD.
        assertEquals("" + (coins + GameConfig.SHARE_REWARD), text(a, R.id.coin_obtain));
        // A second Facebook visit pays nothing while the first Instagram visit pays once, so the
        // stored total rises by exactly two rewards; it is read without another pause and resume.
        click(a, R.id.facebook_launch);
        click(a, R.id.insta_launch);
        assertEquals(coins + 2 * GameConfig.SHARE_REWARD, progress.getCoins());
    }

    // The ad pays once an hour; meanwhile a tap is refused and home counts the minutes down.
    @Test
    public void rewardedAdOncePerHour() {
        RudraMainActivity a = home();
        long coins = progress.getCoins();
        click(a, R.id.get_more_coin_ad);
        // The first tap pays at once and stores the time of the ad, read back below as
        // getLastAdTime.
        assertEquals(coins + RudraMainActivity.AD_REWARD_COINS, progress.getCoins());
        assertEquals("" + progress.getCoins(), text(a, R.id.coin_obtain));
        // Moving the stored ad time 5 minutes back makes the ad 5 minutes old, so 60 − 5 = 55
        // minutes remain, the number in the toast and later in ad_text.
        progress.setLastAdTime(progress.getLastAdTime() - 5 * 60000);
        click(a, R.id.get_more_coin_ad);
        assertEquals("Please try after 55", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + RudraMainActivity.AD_REWARD_COINS, progress.getCoins());
        // Tapping home refreshes ad_text, which shows the minutes left while the ad is not
        // available.
        click(a, R.id.home);
        assertEquals("55", text(a, R.id.ad_text));
        // Another 56 minutes back puts the last ad 61 minutes ago, past the hour, so ad_text shows
        // "Ads" again and the next tap pays.
        progress.setLastAdTime(progress.getLastAdTime() - 56 * 60000);
        click(a, R.id.home);
        assertEquals("Ads", text(a, R.id.ad_text));
        click(a, R.id.get_more_coin_ad);
        assertEquals(coins + 2 * RudraMainActivity.AD_REWARD_COINS, progress.getCoins());
    }

    // A tap on home's endless button (end_less holds the ENDLESS image) starts endless mode.
    @Test
    public void endlessButtonStartsEndless() {
        RudraMainActivity a = home();
        // The first-run mode dialog is closed so the touch reaches the home layout beneath it.
        ShadowDialog.getLatestDialog().dismiss();
        View endless = a.findViewById(R.id.end_less);
        int[] at = new int[2];
        // getLocationInWindow gives window coordinates, which is what Activity.dispatchTouchEvent
        // expects; DOWN and then UP 10 ms later at the button's centre make a tap that goes
        // through the activity's touch handling instead of performClick.
        endless.getLocationInWindow(at);
        float x = at[0] + endless.getWidth() / 2f, y = at[1] + endless.getHeight() / 2f;
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // The game is started for a result; getBooleanExtra defaults to false, so a missing flag
        // fails the check.
        assertTrue(shadowOf(a).getNextStartedActivityForResult().intent.getBooleanExtra("start_end_less", false));
        controller.recreate(); // a rotation brings the loading screen back, still endless
        ShadowLooper.idleMainLooper();
        // The recreated activity is a new instance, read through controller.get(), and it launches
        // the endless game again, so the choice survives the configuration change.
        assertTrue(shadowOf(controller.get()).getNextStartedActivityForResult().intent.getBooleanExtra("start_end_less", false));
    }

    // A new player's mode dialog starts endless mode; a returning player gets none.
    @Test
    public void modeDialogForNewPlayer() {
        RudraMainActivity a = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is the latest one shown during home(); mode_two closes it and swaps in
        // LoadingScreenFragment.
        dialog.findViewById(R.id.mode_two).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(a.currentFragment instanceof LoadingScreenFragment);
        // Forgetting the first dialog means a null latest dialog after the second home() proves no
        // new one was shown, because the first visit has stored the player as returning.
        ShadowDialog.reset();
        home();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    // Back from the level game with a new level: the step reward pays diamonds at level 5.
    @Test
    public void stepRewardAfterNewLevel() {
        // Level 4 is unlocked before home starts and level 5 only afterwards, so on return the
        // activity sees a newly unlocked level; onActivityResult is called directly with request
        // code 1 and GAME_RESULT_CODE, as a finished level game returns.
        progress.setUnlockedLevel(4);
        RudraMainActivity a = home();
        long diamonds = progress.getDiamonds();
        progress.setUnlockedLevel(5);
        a.onActivityResult(1, RudraMainActivity.GAME_RESULT_CODE, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // collect_coin closes the reward dialog and pays STEP_REWARD_DIAMONDS.
        dialog.findViewById(R.id.collect_coin).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(diamonds + RudraMainActivity.STEP_REWARD_DIAMONDS, progress.getDiamonds());
        // The "step" key in the game_progress preferences moves on to 6 once level 5's reward has
        // been collected.
        assertEquals(6, a.getSharedPreferences("game_progress", 0).getInt("step", 0));
        assertEquals("" + progress.getDiamonds(), text(a, R.id.ruby_obtain));
    }

    // Bottom bar shop and the + buttons open the store.
    @Test
    public void shopAndPlusOpenStore() {
        // A fresh activity for each id, so every button is tapped from the front screen and a
        // store fragment left open by the previous id cannot make the check pass.
        for (int id : new int[]{R.id.shop, R.id.add_more_coin, R.id.add_more_ruby}) {
            RudraMainActivity a = home();
            click(a, id);
            assertTrue(a.currentFragment instanceof StoreShopFragment);
        }
    }
}
