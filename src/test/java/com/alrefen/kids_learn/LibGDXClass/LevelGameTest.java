/*
 * Drives AndroidLauncher, the level game's activity, under Robolectric. Each test builds the
 * activity with level and mode extras and sends the engine's results straight to its listener
 * callbacks. It then works the dialogs and the result overlay and checks GameProgress and the
 * activity result. start usually presses Back at once, so the pause dialog holds the engine and
 * only the test's calls arrive; awaitScreen waits wherever a step needs the game thread's screen.
 * tap goes through real touch dispatch so that a covering view takes the touch, while click
 * presses the view directly.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrefen.kids_learn.Activities.FreeFamlyStoryPart;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.screens.FrontScreenFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The level game as AndroidLauncher runs it: DartGame's messages are sent here by calling the GameEventListener
 * callbacks, as DartGame does; the engine itself is tested in DartGameTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelGameTest {
    /**
     * Reads and writes the same stored progress the activity uses, so a value set here before
     * start is what the game sees, and its credits can be checked afterwards.
     */
    private final GameProgress progress = new GameProgress(RuntimeEnvironment.getApplication());
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher game;

    /** The device plays the game's sounds; the app starts with no video loaded. */
    @Before
    public void media() {
        // Every media source reports a one-second length and no preparation delay, so the game's
        // sounds can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeps a video loaded by one test from carrying into the next.
        MobileAds.reset();
    }

    /** The app's one rewarded video, loaded as the hub loads it before any game starts. */
    private static RewardedVideoAd hubVideo() {
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(RuntimeEnvironment.getApplication());
        video.loadAd("", new AdRequest.Builder().build());
        return video;
    }

    @After
    public void end() {
        // controller is still null when a test fails before starting the game; otherwise the
        // latest activity is taken down, so the next test starts without it.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts the game; Back opens the pause dialog, which also holds the engine's frames, so only the test's messages come. */
    private AndroidLauncher start(Intent intent, boolean back) {
        // setup runs create, start and resume, so the engine is already running when Back is
        // pressed.
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        game = controller.get();
        if (back) game.onBackPressed();
        ShadowLooper.idleMainLooper();
        return game;
    }

    private AndroidLauncher start(int level, boolean endless) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class);
        // Level games built this way always start paused; the endless flag chooses the mode.
        return start(intent.putExtra("clicked_level", level).putExtra("start_end_less", endless), true);
    }

    /** The latest dialog still showing that holds a view with this id. */
    private static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks back from the newest dialog and skips dismissed ones, so the live dialog is found
        // after one replaces another; null means none is showing, which some tests assert.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    private static void click(View root, int id) {
        // performClick reaches the view even when another view lies over it; tap is used wherever
        // that covering must count.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The player scrolls the view into sight and taps its place on screen; the view on top there gets it. */
    private void tap(View root, int id) {
        View v = root.findViewById(id);
        int[] at = new int[2];
        // Scrolls any enclosing scroll view so the view sits inside the window before its position
        // is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        v.getLocationInWindow(at);
        // The centre in window coordinates: an 80x40 view at (100, 200) is tapped at (140, 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point, sent from the decor view, let normal hit-testing
            // decide which view gets the click.
            game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private boolean interstitialReady() throws ReflectiveOperationException {
        // Reads the launcher's private interstitialAd field, so renaming that field makes this
        // throw NoSuchFieldException.
        Field ad = AndroidLauncher.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        return ((InterstitialAd) ad.get(game)).isLoaded();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    /** Waits for the game thread, e.g. for the screen that DartGame.resume needs. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks every 20 ms and idles the main looper between checks, so callbacks posted from
        // the game thread run; fails after 60 seconds.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private void awaitScreen() throws InterruptedException {
        await(() -> game.dartGame.getScreen() != null);
    }

    private String result(String extra) {
        // The game must have finished with the hub's result code. The extra comes back as
        // "name=value" so a failed assertEquals shows which extra was wrong; a missing extra reads
        // false.
        assertTrue(game.isFinishing());
        assertEquals(RudraMainActivity.GAME_RESULT_CODE, shadowOf(game).getResultCode());
        return extra + "=" + shadowOf(game).getResultIntent().getBooleanExtra(extra, false);
    }

    // From home at level 1 the story, which outlives a rotation, then the game; the level completes
    // with its rewards; the weaponry lock leaves the x2 rows and Close free to touch; Close takes the result home,
    // which shows home again, and its video still pays there; Endless there starts the same game in endless
    // mode, where with the hub's video a pause below 10 gems only pauses, and the game's result can open the
    // gun shop.
    @Test
    public void playFromHomeThroughStoryToLevelCompleteAndBack() {
        ActivityController<RudraMainActivity> hubController = Robolectric.buildActivity(RudraMainActivity.class).setup();
        RudraMainActivity hub = hubController.get();
        ShadowLooper.idleMainLooper();
        // Play at level 1 opens the story; the recreation right after checks that the story
        // survives a rotation.
        click(hub.getWindow().getDecorView(), R.id.play);
        hub = hubController.recreate().get();
        for (int part : new int[]{R.string.story_part_1, R.string.story_part_2, R.string.story_part_3}) {
            assertEquals(hub.getString(part), text(hub.getWindow().getDecorView(), R.id.story_text));
            click(hub.getWindow().getDecorView(), R.id.next_button);
        }
        // After the third part the hub starts the game for a result; a missing mode extra would
        // read true through the default and fail the check.
        Intent intent = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(AndroidLauncher.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("start_end_less", true));
        // The hub goes into the background, as it would under the game activity.
        hubController.pause().stop();
        progress.setCoins(100);
        // No Back here, so the game is not paused and the score call below arrives as the engine's
        // would.
        start(intent, false);
        game.onGameScoreChanged(500, 2, 7);
        ShadowLooper.idleMainLooper();
        View screen = game.findViewById(R.id.top_overlay);
        assertEquals(View.VISIBLE, screen.getVisibility());
        assertEquals("Level 1", text(screen, R.id.level_heading));
        assertEquals("700", text(screen, R.id.user_score));
        assertEquals(R.drawable.star_3, shadowOf(((ImageView) screen.findViewById(R.id.stars_obtain)).getDrawable()).getCreatedFromResId());
        // The 100 coins held, plus the run's 7, plus 20 more: 127.
        assertEquals(100 + 7 + 20, progress.getCoins());
        assertEquals(2, progress.getDiamonds());
        assertEquals(700, progress.getHighScore());
        assertEquals(2, progress.getLevel());
        // Skipping the level-complete dialog reaches the result overlay, where the lock view is
        // shown.
        click(dialog(R.id.skip_to_result), R.id.skip_to_result);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.locked_view).getVisibility());
        // The second tap on each x2 row must get past the lock and be refused with a toast, which
        // shows the first tap paid.
        tap(screen, R.id.diamond_layout);
        tap(screen, R.id.diamond_layout);
        assertEquals("Diamond acquired already", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.coin_double);
        tap(screen, R.id.coin_double);
        assertEquals("Coin acquired already", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.close_dialog);
        assertEquals("is_show_ads=true", result("is_show_ads"));

        // Hands the game's result to the hub and brings the hub back to the front, as returning
        // from the game would.
        shadowOf(hub).receiveResult(intent, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        hubController.restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("FIRST_FRAG") instanceof FrontScreenFragment);
        long coins = progress.getCoins();
        click(hub.getWindow().getDecorView(), R.id.get_more_coin_ad);
        assertTrue(progress.getCoins() > coins);
        click(hub.getWindow().getDecorView(), R.id.play_endless);
        Intent endless = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertTrue(endless.getBooleanExtra("start_end_less", false));
        // The first game is taken down here because start overwrites controller and end closes
        // only the latest one.
        controller.pause().stop().destroy();
        start(endless, false);
        // A zero-score pause in endless mode; with the hub's video loaded, no lost dialog appears.
        game.onScoreUpdate(0, 0, 0);
        ShadowLooper.idleMainLooper();
        assertNull(dialog(R.id.coin_double));
        // A result asking for the upgrade makes the hub add the gun shop fragment.
        shadowOf(hub).receiveResult(endless, RudraMainActivity.GAME_RESULT_CODE, new Intent().putExtra("is_launch_upgrade", true));
        ShadowLooper.idleMainLooper();
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("ammunation").isAdded());
    }

    // Back pauses and resume lets the game run on to the hint; game over: retry for gems, with a video,
    // then from the third game over on, play again credits that run's winnings and the upgrade button leaves
    // for the gun shop.
    @Test
    public void pauseResumeGameOverRetryAndUpgrade() throws Exception {
        RewardedVideoAd video = hubVideo();
        start(3, false);
        // Play again resumes DartGame, which needs its screen, so the test waits for the game
        // thread first.
        awaitScreen();
        click(dialog(R.id.play_again), R.id.play_again);
        assertFalse(game.paused);
        // Once resumed, the game runs on to its hint dialog, which is recognised by how its text
        // starts.
        await(() -> dialog(R.id.info_text) != null);
        assertTrue(text(dialog(R.id.info_text).getWindow().getDecorView(), R.id.info_text).startsWith("You need to shoot \n\n* MIKA IS THANKFUL*"));
        // Exactly the cost of one retry, so the coin retry is shown and spends every gem.
        progress.setGems(GameConstants.RETRY_GEM_COST);
        game.onSuccessMessage(0, 0, 0);
        ShadowLooper.idleMainLooper();
        Dialog over = dialog(R.id.retry_with_coin);
        assertEquals(View.VISIBLE, over.findViewById(R.id.retry_with_coin).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.upgrade).getVisibility());
        click(over, R.id.retry_with_coin);
        assertEquals(0, progress.getGems());
        assertFalse(game.paused);
        // With no gems left the coin retry is hidden, while the loaded video still offers a retry.
        game.onSuccessMessage(0, 0, 0);
        ShadowLooper.idleMainLooper();
        over = dialog(R.id.retry_with_coin);
        assertEquals(View.GONE, over.findViewById(R.id.retry_with_coin).getVisibility());
        // performClick without idling, so the next check sees the video being used before its
        // reward callbacks run.
        over.findViewById(R.id.retry_with_video).performClick();
        assertFalse("the video plays", video.isLoaded());
        ShadowLooper.idleMainLooper();
        assertFalse(game.paused);
        // The third game over offers no retry; play again credits this run's 17 coins and 1 gem to
        // the empty balances.
        game.onSuccessMessage(60, 1, 17);
        ShadowLooper.idleMainLooper();
        over = dialog(R.id.retry_with_coin);
        assertEquals(View.GONE, over.findViewById(R.id.retry_with_coin).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.retry_with_video).getVisibility());
        click(over, R.id.play_again);
        assertEquals(17, progress.getCoins());
        assertEquals(1, progress.getGems());
        game.onSuccessMessage(5, 0, 2);
        ShadowLooper.idleMainLooper();
        // At the next game over the upgrade button is shown and leaves the game with the upgrade
        // request.
        click(dialog(R.id.retry_with_coin), R.id.upgrade);
        assertEquals("is_launch_upgrade=true", result("is_launch_upgrade"));
    }

    // In endless mode with too few gems for a retry and no video to be had, pausing shows the "lost"
    // dialog; its coin doubling, with no video to watch, credits the coins once, and the run starts again;
    // play again restarts the run; close credits what was won and leaves.
    @Test
    public void endlessLostDialogDoublesCoinsOnlyWithAVideo() throws Exception {
        // No hubVideo here, so nothing can be watched.
        start(1, true);
        awaitScreen();
        game.onScoreUpdate(900, 1, 12);
        ShadowLooper.idleMainLooper();
        Dialog lost = dialog(R.id.coin_double);
        assertEquals("900", text(lost.getWindow().getDecorView(), R.id.user_score));
        assertEquals(900, progress.getHighScore());
        // With no video, the x2 button credits the run once, 12 coins and 1 diamond with nothing
        // doubled, and restarts it.
        click(lost, R.id.coin_double);
        assertEquals(12, progress.getCoins());
        assertEquals(1, progress.getDiamonds());
        assertFalse(game.paused);
        game.onScoreUpdate(0, 0, 0);
        ShadowLooper.idleMainLooper();
        click(dialog(R.id.coin_double), R.id.play_again);
        assertFalse(game.paused);
        game.onScoreUpdate(50, 3, 4);
        ShadowLooper.idleMainLooper();
        click(dialog(R.id.coin_double), R.id.close_dialog);
        // Close adds the last run on top: 12 + 4 coins and 1 + 3 diamonds.
        assertEquals(16, progress.getCoins());
        assertEquals(4, progress.getDiamonds());
        assertEquals("is_show_ads=true", result("is_show_ads"));
    }

    // At level 3 the weaponry lock covers the gun part only: Replay plays the level again, where a game
    // over costs a star; Next on a level ending in 3 asks for a rating first (4 stars open the store page), then
    // shows an interstitial, then plays the next level.
    @Test
    public void levelCompleteRatesThenPlaysNextLevel() throws Exception {
        start(3, false);
        game.onGameScoreChanged(100, 0, 3);
        ShadowLooper.idleMainLooper();
        View screen = game.findViewById(R.id.top_overlay);
        // A tap, not a click: the lock must let the reload and next buttons through, while the gun
        // button answers with a toast.
        tap(screen, R.id.gun_upgrade_btn);
        assertEquals("Need to complete level 5 to unlock weaponry", ShadowToast.getTextOfLatestToast());
        // Replay resumes DartGame, so the game thread's screen must exist first.
        awaitScreen();
        tap(screen, R.id.reload_btn);
        assertEquals(View.GONE, screen.getVisibility());
        game.onSuccessMessage(50, 0, 1);
        ShadowLooper.idleMainLooper();
        // A game over during the replay is answered with the video retry before the level is
        // completed again.
        click(dialog(R.id.retry_with_video), R.id.retry_with_video);
        game.onGameScoreChanged(100, 0, 3);
        ShadowLooper.idleMainLooper();
        // The same score call now gives two stars and a shown score of 400.
        assertEquals(R.drawable.star_2, shadowOf(((ImageView) screen.findViewById(R.id.stars_obtain)).getDrawable()).getCreatedFromResId());
        assertEquals("400", text(screen, R.id.user_score));
        // The first Next opens the rating dialog; four stars and submit open the store page for
        // this package.
        tap(screen, R.id.next_level_btn);
        Dialog rate = dialog(R.id.submit_rating);
        click(rate, R.id.fourth_star);
        click(rate, R.id.submit_rating);
        assertTrue(shadowOf(game).getNextStartedActivity().getDataString().endsWith("id=" + game.getPackageName()));
        assertEquals(-999999999, progress.getPlayedCount());
        // After the rating an interstitial is loaded. The next Next shows it and stays on level 3,
        // and only the Next after that moves to level 4 and hides the overlay.
        assertTrue(interstitialReady());
        tap(screen, R.id.next_level_btn);
        assertFalse(interstitialReady());
        assertEquals(3, AndroidLauncher.currentLevel);
        tap(screen, R.id.next_level_btn);
        assertEquals(4, AndroidLauncher.currentLevel);
        assertEquals(View.GONE, screen.getVisibility());
    }

    // A won gun that costs more coins than held opens the currency dialog, whose store button leaves for
    // the store; an intensity upgrade is paid in coins; the watched x2 video pays the level's coins once.
    @Test
    public void gunWonUpgradeAndStore() {
        // The hub's video is loaded so that the x2 row can pay.
        hubVideo();
        progress.setCoins(500);
        start(10, false);
        // Level 10 ends with a gun won whose price of 1000 is more than the 500 coins held.
        game.onGameScoreChanged(100, 0, 0);
        ShadowLooper.idleMainLooper();
        Dialog won = dialog(R.id.skip_to_result);
        assertEquals("Unlocked!!", text(won.getWindow().getDecorView(), R.id.dialog_heading));
        assertEquals("1000", text(won.getWindow().getDecorView(), R.id.purchase_amount));
        click(won, R.id.next_level_btn);
        View screen = game.findViewById(R.id.top_overlay);
        // At this level the lock view no longer covers the weaponry part.
        assertEquals(View.GONE, screen.findViewById(R.id.locked_view).getVisibility());
        long coins = progress.getCoins();
        click(screen, R.id.gun_fire_intensity);
        // The intensity upgrade costs (450 - 400) * 3 = 150 coins and sets the intensity to 350.
        assertEquals(coins - (450 - 400) * 3, progress.getCoins());
        assertEquals(350, (int) progress.getFireIntensity());
        click(screen, R.id.coin_double);
        click(screen, R.id.coin_double);
        assertEquals("Coin acquired already", ShadowToast.getTextOfLatestToast());
        // The currency dialog opened by the won gun is still showing; its store button leaves the
        // game with the store request.
        click(dialog(R.id.open_store), R.id.open_store);
        assertEquals("is_launch_store=true", result("is_launch_store"));
        // The x2 video paid its 20 coins once, after the upgrade.
        assertEquals(coins - (450 - 400) * 3 + 20, progress.getCoins());
    }

    // The device turned while the results show: the re-created screen credits nothing and unlocks no gun.
    @Test
    public void levelCompleteOutlivesRecreation() {
        start(3, false);
        game.onGameScoreChanged(100, 0, 3);
        ShadowLooper.idleMainLooper();
        long coins = progress.getCoins();
        // Recreating the activity while the results show must neither repeat the credits nor bring
        // back the gun dialog.
        game = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(coins, progress.getCoins());
        assertNull(dialog(R.id.skip_to_result));
    }

    // Level 5 ends with the first-weapon story, which credits the run; its gun dialog's button opens
    // the gun shop.
    @Test
    public void fifthLevelStoryOpensTheGunShop() {
        start(5, false);
        // At level 5 the saved-score callback credits the run and shows the fourth story part
        // instead of the result overlay.
        game.onScoreSaved(300, 2, 5);
        ShadowLooper.idleMainLooper();
        assertEquals(5, progress.getCoins());
        assertEquals(2, progress.getDiamonds());
        assertEquals(300, progress.getHighScore());
        View story = game.findViewById(R.id.story_overlay);
        assertEquals(View.VISIBLE, story.getVisibility());
        assertEquals(game.getString(R.string.story_part_4), text(story, R.id.story_text));
        assertEquals(6, progress.getLevel());
        // Next on the story opens the first gun's dialog, whose button leaves for the gun shop.
        click(story, R.id.next_button);
        Dialog gun = dialog(R.id.next_level_btn);
        assertEquals("Aga", text(gun.getWindow().getDecorView(), R.id.gun_name));
        click(gun, R.id.next_level_btn);
        assertEquals("is_launch_upgrade=true", result("is_launch_upgrade"));
    }

    // FreeFamlyStoryPart's button starts the level game; its result reaches home.
    @Test
    public void freeFamilyStoryStartsTheGame() {
        Activity story = Robolectric.buildActivity(FreeFamlyStoryPart.class).setup().get();
        click(story.getWindow().getDecorView(), R.id.start_game);
        Intent intent = shadowOf(story).getNextStartedActivityForResult().intent;
        assertEquals(AndroidLauncher.class.getName(), intent.getComponent().getClassName());
        // The game's store request is passed on to home in a new intent carrying the same extra.
        shadowOf(story).receiveResult(intent, RudraMainActivity.GAME_RESULT_CODE, new Intent().putExtra("is_launch_store", true));
        Intent home = shadowOf(story).getNextStartedActivity();
        assertEquals(RudraMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("is_launch_store", false));
    }
}
