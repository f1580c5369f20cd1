/*
 * Plays the colour game through NewGameActivity and its GameView on the test thread. start()
 * builds the activity for a level with an accelerometer present, and frame() runs one game tick,
 * draws into an offscreen canvas and then lets 32 ms of main-looper time pass. Tests either steer
 * and fire with touch() until the game ends, or call the activity's report methods onBallHit and
 * setMissedBallsOnUi directly to reach a dialog at once; they then press its buttons with click()
 * and read what was launched through started(). setUp stores the tutorial as seen, sound off and
 * 500 coins before any activity reads them.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.Activities.GameLastCreaditScreen;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColourGameTest {
    private GameProgress progress;
    private NewGameActivity activity;
    private GameView view;
    private ActivityController<NewGameActivity> controller;
    private Sensor accelerometer;
    /**
     * A 320 x 470 bitmap that only receives the frames GameView draws; nothing reads it back.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        progress = new GameProgress(app);
        // Written before start() so the activity reads them on create; the coin checks later
        // subtract from this balance of 500.
        progress.setTutorialSeen(true);
        progress.setSoundState(GameConstants.OFF);
        progress.setCoins(500);
    }

    // The map starts level 3 as the season fragments do; the device has an accelerometer.
    private void start(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGameActivity.class).putExtra("clicked_level", level);
        controller = Robolectric.buildActivity(NewGameActivity.class, intent);
        // The sensor is added before setup(), so it already exists whenever the activity looks for
        // an accelerometer.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors()).addSensor(accelerometer);
        activity = controller.setup().get();
        view = activity.findViewById(R.id.dart_game_view);
        GameView.centerDartFired = GameView.leftDartFired = GameView.rightDartFired = false; // statics outlive a test
    }

    private SensorManager sensors() {
        return (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
    }

    private static Dialog shown() {
        // One second of main-thread work lets posted dialogs appear; the newest dialog is
        // returned, which may be one shown earlier if nothing new opened.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog click(View button) {
        button.performClick();
        return shown();
    }

    // A player's tap at the view's centre on screen; it reaches the topmost window there.
    private static void tap(View view) {
        int[] at = new int[2];
        // Screen coordinates are used because the injected event is routed by screen position to
        // whichever window lies on top there, such as a dialog over the result.
        view.getLocationOnScreen(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shown();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private RecyclerView targets() {
        return activity.findViewById(R.id.puzzle_balls);
    }

    // GameView's reports: the last target counted down to 0; the wave filled with misses.
    private Dialog complete() {
        // Reports the last target with 0 left, which completes the level; with 2 targets this is
        // onBallHit(1, 0).
        activity.onBallHit(targets().getAdapter().getItemCount() - 1, 0);
        return shown();
    }

    private Dialog fillWave() {
        // 100 / wavePerMiss misses fill the wave; with wavePerMiss 10, for example, that is 10
        // misses.
        activity.setMissedBallsOnUi(100 / activity.wavePerMiss);
        return shown();
    }

    private String started() {
        // Builds a key from the last started activity: its short class name, then next_level (0
        // when absent), then " upgrade" and " store" flags, e.g. "GameLoadingScreen13" or
        // "RudraMainActivity0 store". getNextStartedActivity consumes the intent, so each call
        // sees the next one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + next.getIntExtra("next_level", 0)
                + (next.getBooleanExtra("is_launch_upgrade", false) ? " upgrade" : "") + (next.getBooleanExtra("is_launch_store", false) ? " store" : "");
    }

    // One 32 ms frame of the draw thread, with the UI thread's tasks that fall due.
    private void frame() {
        // Logic runs before rendering so each draw shows the tick just computed, and the looper
        // then runs UI work due within 32 ms, such as score text and dialogs.
        view.onLogicTick();
        view.render(canvas);
        ShadowLooper.idleMainLooper(32, TimeUnit.MILLISECONDS);
    }

    private void touch(int action, float x) {
        // y is fixed at 400, near the bottom of the 470-high canvas; only x varies.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 400, 0));
    }

    private int rank(Bubble ball) {
        // Target-colour balls get 100000 added so they outrank any other ball, and among balls of
        // the same kind the lower one, with larger y, ranks higher; a target ball at y 50 scores
        // 100050 and beats an off-colour ball at y 300.
        return (ball.getIndex() == view.targetColor ? 100000 : 0) + ball.y;
    }

    // Aim under the lowest ball (target colour first), fire from the bottom until the
    // level completes: the gun-won dialog, then the result; stars, level and coins are stored, and
    // Next opens level 4 through the loading screen.
    @Test
    public void colourLevelPlayedToTheEnd() {
        start(3);
        long coins = progress.getCoins();
        // Up to 30000 frames, ending early once the activity sets endGame.
        for (int i = 0; i < 30000 && !activity.endGame; i++) {
            Bubble aim = null;
            for (Bubble ball : view.balls) {
                // Blasted balls and balls not yet on screen, with y ≤ 0, are never aimed at.
                if (!ball.blasted && ball.y > 0 && (aim == null || rank(ball) > rank(aim))) aim = ball;
            }
            if (aim != null) {
                // MOVE puts the launcher 3 px right of the ball's centre, and UP, which fires, is
                // sent only once the ball is below y 120.
                touch(MotionEvent.ACTION_MOVE, aim.getRect().centerX() + 3);
                if (aim.y > 120) touch(MotionEvent.ACTION_UP, aim.getRect().centerX() + 3);
            }
            frame();
        }
        assertTrue(activity.score > 0);
        assertEquals("" + activity.score, activity.scoreText.getText().toString());
        // The first dialog after the level is the gun-won one; skip_to_result replaces it with the
        // result dialog.
        Dialog gun = shown();
        assertEquals("Star Wand", text(gun, R.id.gun_name));
        Dialog result = click(gun.findViewById(R.id.skip_to_result));
        assertEquals("Level 3", text(result, R.id.level_heading));
        // The stored current level moves on to 4 once level 3 is complete.
        assertEquals(4, progress.getCurrentLevel());
        assertTrue(progress.getCoins() > coins);
        // Stars are read back from AdProvider's level data under the key "3".
        assertTrue(new AdProvider(activity).getLevelData("3").getStars() > 0);
        click(result.findViewById(R.id.next_level_btn));
        // Next starts GameLoadingScreen; building it from that same intent and idling one second
        // lets it start the game with clicked_level 4.
        Intent loading = shadowOf(activity).getNextStartedActivity();
        GameLoadingScreen screen = Robolectric.buildActivity(GameLoadingScreen.class, loading).setup().get();
        shown();
        assertEquals(4, shadowOf(screen).getNextStartedActivity().getIntExtra("clicked_level", 0));
    }

    // A ball that falls off the bottom is a miss and fills the wave.
    @Test
    public void lostBallCountsAsMiss() {
        start(3);
        // With no input a ball eventually falls past the bottom; the loop stops at the first miss
        // or after 3000 frames.
        for (int i = 0; i < 3000 && activity.missedBalls == 0; i++) frame();
        assertEquals(1, activity.missedBalls);
    }

    // A full wave is game over; a video, or coins (so labelled) when there are enough, take 5 misses off.
    @Test
    public void fullWaveIsGameOverAndVideoOrCoinsContinue() {
        start(3);
        // The wave's size in misses; each retry takes 5 off, so with wavePerMiss 10, 10 − 5 = 5
        // misses remain.
        int full = 100 / activity.wavePerMiss;
        // retry_with_video is pressed in the first game-over dialog, and the game is active again
        // afterwards.
        click(fillWave().findViewById(R.id.retry_with_video));
        assertEquals(full - 5, activity.missedBalls);
        assertTrue(NewGameActivity.gameActive);
        // With 500 coins the coin retry is visible, labelled for coins and showing the coin image.
        View retry = fillWave().findViewById(R.id.retry_with_coin);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("Continue with coins", ((TextView) retry.findViewById(R.id.coin_text)).getText().toString());
        assertEquals(R.drawable.coin, shadowOf(((ImageView) retry.findViewById(R.id.currency_image)).getDrawable()).getCreatedFromResId());
        click(retry);
        // CONTINUE_COST is taken from the starting 500, and the missed count drops by 5 as with
        // the video.
        assertEquals(500 - GameConstants.CONTINUE_COST, progress.getCoins());
        assertEquals(full - 5, activity.missedBalls);
        // One coin below RETRY_COST, and the coin retry in the next game-over dialog is GONE.
        progress.setCoins(GameConstants.RETRY_COST - 1);
        assertEquals(View.GONE, fillWave().findViewById(R.id.retry_with_coin).getVisibility());
    }

    private void tilt(float x) {
        // x is the sideways tilt and 9 the gravity along z, roughly a phone lying face up; one
        // frame follows so the launcher can move.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, 0, 9}).build());
        frame();
    }

    // With tilt chosen, tilting left or right moves the launcher, a level phone holds it, a drag does not.
    @Test
    public void tiltMovesLauncher() {
        // Control type 2 is stored before start(), so the activity reads tilt as the chosen
        // control when it is created.
        progress.setControlType(2);
        start(3);
        frame();
        int x = view.centerX;
        // tilt(5), a positive x, moves the launcher left; two tilt(-5) then carry it right of
        // centre, past x 160 on the 320-wide view; tilt(0.5) counts as level and leaves it where
        // it is.
        touch(MotionEvent.ACTION_MOVE, 10);
        tilt(5);
        assertTrue(view.centerX < x);
        tilt(-5);
        tilt(-5);
        x = view.centerX;
        tilt(0.5f);
        assertEquals(x, view.centerX);
        assertTrue(x > 160);
    }

    // The targets show in order; a target counted down to 0 is ticked and the next one follows.
    @Test
    public void targetsFollowInOrder() {
        start(10);
        // Level 10 has two targets; onBallHit(0, 3) only updates the first one's count, while
        // onBallHit(0, 0) finishes it, so the target colour becomes the second's, PURPLE, and
        // after idling the first row shows a tick.
        assertEquals(2, targets().getAdapter().getItemCount());
        activity.onBallHit(0, 3);
        activity.onBallHit(0, 0);
        assertEquals(GameConstants.PURPLE, view.targetColor);
        shown();
        assertEquals("✓", ((TextView) targets().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ball_text)).getText().toString());
    }

    // A caught pickup changes what it names (coins, diamonds, drop speed, damage) for 15 s.
    @Test
    public void caughtPickupsTakeEffect() {
        start(3);
        frame();
        SoundPlayer sound = new SoundPlayer(activity);
        // Pickups of types 2, 3, 4 and 6, all at the launcher's x and y 440, so the next frame
        // catches every one.
        for (int type : new int[]{2, 3, 4, 6}) {
            view.pickups.add(new CollectibleItem(activity, 1, R.drawable.coin, sound, view.centerX, 440, type));
        }
        frame();
        assertTrue(activity.bonusCoins >= 2);
        assertEquals("" + activity.bonusCoins, activity.coinCountText.getText().toString());
        assertEquals("1", activity.diamondCountText.getText().toString());
        assertTrue(GameConstants.dropSpeed > 0);
        assertEquals(1000, view.bonusDamage);
        // 16 s of looper time passes the 15 s effect time, so both the static dropSpeed and
        // bonusDamage are back at 0.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(0, GameConstants.dropSpeed);
        assertEquals(0, view.bonusDamage);
    }

    // A falling pickup keeps the size it is drawn at.
    @Test
    public void fallingPickupKeepsItsSize() {
        start(3);
        frame();
        // Placed at 0,0 with type 6; after one frame its bounds must be as wide as its bitmap.
        CollectibleItem sword = new CollectibleItem(activity, 1, R.drawable.sword, new SoundPlayer(activity), 0, 0, 6);
        view.pickups.add(sword);
        frame();
        assertEquals(sword.bitmap.getWidth(), sword.getBounds().width());
    }

    // The first play runs the tutorial steps (the tap step waits for a dart) and marks it seen.
    @Test
    public void tutorialRunsOnFirstPlayOnly() {
        progress.setTutorialSeen(false);
        start(3);
        View layout = activity.findViewById(R.id.tutorial_layout);
        assertEquals(View.VISIBLE, layout.getVisibility());
        // Two clicks hide the first tutorial steps; the tap step then waits until an UP touch
        // fires a dart, after which two more clicks show last_tutorial.
        layout.performClick();
        layout.performClick();
        assertEquals(View.GONE, layout.getVisibility());
        frame();
        touch(MotionEvent.ACTION_UP, 160);
        layout.performClick();
        layout.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_tutorial).getVisibility());
        assertTrue(progress.isFirstLaunch());
        // A second start() builds a new activity, and the stored seen flag keeps the tutorial
        // hidden.
        start(3);
        assertEquals(View.GONE, activity.findViewById(R.id.tutorial_layout).getVisibility());
    }

    // The result's reload, close and upgrade, game over's replay and close, pause's close.
    @Test
    public void dialogButtonsLeaveTheLevel() {
        // buttons and expected pair by index: the first three press buttons in the level-complete
        // dialog, the next two in game over, the last in pause. With level 13, i = 3 fills the
        // wave and play_again starts "GameLoadingScreen13".
        int[] buttons = {R.id.reload_btn, R.id.close_dialog, R.id.upgrade_btn, R.id.play_again, R.id.close_dialog, R.id.close_dialog};
        String[] expected = {"GameLoadingScreen13", "RudraMainActivity0", "RudraMainActivity0 upgrade", "GameLoadingScreen13", "RudraMainActivity0", "RudraMainActivity0"};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh activity for each button, since each one leaves the level.
            start(13);
            Dialog dialog = i < 3 ? complete() : i < 5 ? fillWave() : click(activity.findViewById(R.id.pause_button));
            click(dialog.findViewById(buttons[i]));
            assertEquals(expected[i], started());
        }
    }

    // The gun won at level 3 is bought from its dialog (price paid, its rewards added, made
    // current); without enough coins (level 4's gun) the currency dialog shows over the result
    // and a tap on it opens the store. Level 420's gun, bought, pops a level-800 ball in one hit.
    @Test
    public void wonGunBoughtOrStoreOffered() {
        // 2500 coins cover level 3's gun, and the expected balance after buying it works out to
        // 2500 − 2000 + 150 + 5 = 655.
        progress.setCoins(2500);
        start(3);
        click(complete().findViewById(R.id.next_level_btn));
        assertEquals(3, progress.getCurrentGun());
        assertEquals(2500 - 2000 + 150 + 5, progress.getCoins());
        assertEquals(15, progress.getDiamonds());
        start(4);
        click(complete().findViewById(R.id.next_level_btn));
        View store = null;
        // The first dialog still showing that has an open_store view is taken; dialogs without it
        // return null and leave store unset.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && store == null) store = dialog.findViewById(R.id.open_store);
        // tap() sends a touch at screen position so it reaches the currency dialog on top of the
        // result.
        tap(store);
        assertEquals("RudraMainActivity0 store", started());
        // 3600 diamonds cover level 420's gun, bought through the same Next button.
        progress.setDiamonds(3600);
        start(420);
        click(complete().findViewById(R.id.next_level_btn));
        start(800);
        Bubble ball = null;
        // The loop keeps aiming at the first ball in the list, choosing another once that ball
        // leaves it, until a hit lowers its lives or 3000 frames pass; that ball must then be
        // blasted, so one hit was enough.
        for (int i = 0; i < 3000 && (ball == null || ball.lives == ball.startLives); i++) {
            if (!view.balls.contains(ball)) ball = view.balls.isEmpty() ? null : view.balls.get(0);
            if (ball != null && ball.y > 120) {
                touch(MotionEvent.ACTION_MOVE, ball.getRect().centerX() + 3);
                touch(MotionEvent.ACTION_UP, ball.getRect().centerX() + 3);
            }
            frame();
        }
        assertTrue(ball.blasted);
    }

    // Doubling the level coins with a video credits them once, when the game comes back.
    @Test
    public void doubledCoinsCreditedOnce() {
        start(13);
        Dialog result = complete();
        // The expected total is the current balance plus the coins shown for the level, which the
        // video adds once more.
        long coins = progress.getCoins() + Integer.parseInt(text(result, R.id.coin_no));
        click(result.findViewById(R.id.coin_double));
        // Pause and resume is the return from the video, when the doubled coins are credited.
        controller.pause().resume();
        assertEquals(coins, progress.getCoins());
        // Collecting from the reward dialog and another return leave the balance unchanged.
        click(shown().findViewById(R.id.collect_coin));
        controller.pause().resume();
        assertEquals(coins, progress.getCoins());
        click(result.findViewById(R.id.coin_double));
        // A second double tap is refused with a toast.
        assertEquals("Already doubled the coins", ShadowToast.getTextOfLatestToast());
    }

    // Pause (button or back key) and level info stop the game; their buttons resume it.
    @Test
    public void pauseAndLevelInfoResume() {
        start(3);
        // The back key opens pause; gameActive is static and false while the dialog shows, and
        // play_again sets it true again.
        activity.onBackPressed();
        assertFalse(NewGameActivity.gameActive);
        click(shown().findViewById(R.id.play_again));
        assertTrue(NewGameActivity.gameActive);
        Dialog info = click(activity.findViewById(R.id.help_puzzle));
        // Level 3's info text lists its target as one line ending in a newline.
        assertEquals("* hit 5 yellow balls\n", text(info, R.id.info_text));
        assertFalse(NewGameActivity.gameActive);
        click(info.findViewById(R.id.close_dialog));
        assertTrue(NewGameActivity.gameActive);
    }

    // Next after level 800 opens the credits, whose button leads home.
    @Test
    public void creditsAfterLevel800LeadHome() {
        start(800);
        click(complete().findViewById(R.id.next_level_btn));
        // Next at level 800 opens the credits screen, which gets no next_level.
        assertEquals("GameLastCreaditScreen0", started());
        GameLastCreaditScreen credits = Robolectric.buildActivity(GameLastCreaditScreen.class).setup().get();
        credits.findViewById(R.id.go_home).performClick();
        assertEquals(RudraMainActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
        // Building GameTutorialActivity checks only that it sets up without throwing.
        Robolectric.buildActivity(GameTutorialActivity.class).setup();
    }
}
