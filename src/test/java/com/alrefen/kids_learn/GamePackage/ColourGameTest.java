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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColourGameTest {
    private GameProgress progress;
    private NewGameActivity activity;
    private GameView view;
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        progress = new GameProgress(app);
        progress.setTutorialSeen(true);
        progress.setSoundState(GameConstants.OFF);
        progress.setCoins(500);
    }

    // The map starts level 3 as the season fragments do; the device has an accelerometer.
    private void start(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGameActivity.class).putExtra("clicked_level", level);
        ActivityController<NewGameActivity> controller = Robolectric.buildActivity(NewGameActivity.class, intent);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = controller.setup().get();
        view = activity.findViewById(R.id.dart_game_view);
    }

    // One 32 ms frame of the draw thread, with the UI thread's tasks that fall due.
    private void frame() {
        view.onLogicTick();
        view.render(canvas);
        ShadowLooper.idleMainLooper(32, TimeUnit.MILLISECONDS);
    }

    private void touch(int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 400, 0));
    }

    private int rank(Bubble ball) {
        return (ball.getIndex() == view.targetColor ? 100000 : 0) + ball.y;
    }

    // J16/J17: aim under the lowest ball (target colour first), fire from the bottom until the
    // level completes; stars, level and coins are stored.
    @Test
    public void colourLevelPlayedToTheEnd() {
        start(3);
        long coins = progress.getCoins();
        for (int i = 0; i < 30000 && !activity.endGame; i++) {
            Bubble aim = null;
            for (Bubble ball : view.balls) {
                if (!ball.blasted && ball.y > 0 && (aim == null || rank(ball) > rank(aim))) aim = ball;
            }
            if (aim != null) {
                touch(MotionEvent.ACTION_MOVE, aim.getRect().centerX() + 3);
                if (aim.y > 120) touch(MotionEvent.ACTION_UP, aim.getRect().centerX() + 3);
            }
            frame();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.findViewById(R.id.skip_to_result) != null) {
            dialog.findViewById(R.id.skip_to_result).performClick();
        }
        assertEquals(4, progress.getCurrentLevel());
        assertTrue(progress.getCoins() > coins);
        assertTrue(new AdProvider(activity).getLevelData("3").getStars() > 0);
    }

    // J16: a ball that falls off the bottom is a miss and fills the wave.
    @Test
    public void lostBallCountsAsMiss() {
        start(3);
        for (int i = 0; i < 3000 && activity.ballsRemaining == 0; i++) frame();
        assertEquals(1, activity.ballsRemaining);
    }

    // J18: a full wave is game over; continuing with coins takes 5 misses off.
    @Test
    public void fullWaveIsGameOverAndCoinsContinue() {
        start(3);
        for (int i = 0; i < 100000 && NewGameActivity.gameActive; i++) frame();
        int missed = activity.ballsRemaining;
        assertTrue(missed * activity.scoreMultiplier >= 100);
        View retry = ShadowDialog.getLatestDialog().findViewById(R.id.retry_with_coin);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(500 - GameConstants.CONTINUE_COST, progress.getCoins());
        assertEquals(missed - 5, activity.ballsRemaining);
    }
}
