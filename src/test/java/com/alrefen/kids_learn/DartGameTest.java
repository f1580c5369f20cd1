/*
 * Runs the libGDX level game inside a test activity and plays it with touch events until it
 * reports back. Host builds DartGame with the level taken from its intent and records each
 * GameEventListener callback as a short word in events. Tests poll that list, or GameScreen
 * fields, with play(), which sleeps 20 ms between checks while the game advances on its own and
 * fails after four minutes. touch() maps a point in the 72 x 128 world to view pixels, and get()
 * reads GameScreen's private fields by reflection so the helpers can aim at balls, the boss and
 * the puzzle.
 */
package com.alrefen.kids_learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The level game played through the Android backend stand-in, in a host that notes
 * DartGame's messages: a finger on the game view steers the ship and keeps it firing, as a player does.
 */
@RunWith(RobolectricTestRunner.class)
public class DartGameTest {

    /** Hosts DartGame as AndroidLauncher does and notes the messages it sends. */
    public static class Host extends AndroidApplication implements GameEventListener {
        /**
         * A CopyOnWriteArrayList because the game adds to it while the test thread polls it and
         * removes from it between sleeps.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        DartGame game;
        View view;
        /**
         * over holds the totals passed to onSuccessMessage and overOnScreen the GameScreen
         * counters read at that same moment, so a test can check that the message carries what the
         * screen shows.
         */
        String over, overOnScreen;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            // The sixth argument is the level from the intent, 1 when the extra is missing; every
            // other argument is the same in all tests.
            game = new DartGame(1, 1, 1, false, 3, getIntent().getIntExtra("level", 1), 1, 1, 50, 400, false, false, this);
            // initializeForView returns the game's view without showing it, so setContentView is
            // still needed; the view is kept so that touch() can reach it.
            view = initializeForView(game, new AndroidApplicationConfiguration());
            setContentView(view);
        }

        /**
         * The tests look for callbacks by the recorded word, not by method name; this one is noted
         * as "game over", and both totals are captured first, before the game can change them.
         */
        public void onSuccessMessage(long score, int diamonds, int coins) {
            over = score + " " + diamonds + " " + coins;
            overOnScreen = game.screen.score + " " + game.screen.gemCount + " " + game.screen.coinCount;
            events.add("game over");
        }
        public void onFailureMessage() { events.add("closed"); }
        /**
         * These words are recorded but never looked for; the tests only check "game over", "level
         * complete" and the first "shoot" message.
         */
        public void onScoreUpdate(long score, int diamonds, int coins) { events.add("paused"); }
        public void onScoreSaved(long score, int diamonds, int coins) { events.add("story"); }
        public void onShotRequired(String shot) { events.add("shoot " + shot); }
        public void onGameScoreChanged(long score, int diamond, int coin) { events.add("level complete"); }
    }

    /**
     * Kept for finish(), which tears down the activity that each test's start() built.
     */
    private ActivityController<? extends AndroidApplication> controller;
    private Host host;

    /**
     * Returns only once the game has sent its first message, the shot the level needs, so every
     * test begins with the level loaded.
     */
    private GameScreen start(int level) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class).putExtra("level", level);
        controller = Robolectric.buildActivity(Host.class, intent).setup();
        ShadowLooper.idleMainLooper();
        host = (Host) controller.get();
        play(() -> host.events.size() > 0, null);
        return host.game.screen;
    }

    @After
    public void finish() {
        // Every test calls start(), so controller is set here; pause, stop and destroy take the
        // activity down before the next test builds its own.
        controller.pause().stop().destroy();
    }

    /** Waits for done, doing step every 20 ms (the game runs at 60 frames a second). */
    private void play(BooleanSupplier done, Runnable step) throws Exception {
        // 240000 ms is four minutes, the most any single wait may take before it fails as "timed
        // out".
        long end = System.currentTimeMillis() + 240000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // step runs before each sleep, so the game gets about 20 ms between two inputs; a null
            // step just waits.
            if (step != null) step.run();
            Thread.sleep(20);
        }
    }

    /** Puts the finger at a point of the 72 x 128 world, or lifts it. */
    private void touch(int action, float x, float y) {
        View v = host.view;
        // x scales linearly (36 lands at half the width), and y is flipped because world y grows
        // upward while screen y grows downward, so y = 10 lands at (1 − 10/128) ≈ 0.92 of the
        // height, near the bottom.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / 72 * v.getWidth(), (1 - y / 128) * v.getHeight(), 0));
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(GameScreen screen, String name) {
        try {
            Field field = GameScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Copies the list so callers can loop over it while the game changes it; if the copy itself
     * fails because the list changed during copying, an empty list is returned and the caller
     * tries again on its next step.
     */
    private static List<BouncingBall> balls(GameScreen screen) {
        try {
            List<BouncingBall> list = get(screen, "ballsList");
            return new ArrayList<>(list);
        } catch (RuntimeException changedMeanwhile) {
            return new ArrayList<>();
        }
    }

    /** Keeps firing from under the ball with the letter needed next, or under any ball while there is none. */
    private void shootLetters(GameScreen screen) {
        // A game over is first turned back into play, so the wait in the calling test keeps going.
        retryAfterGameOver();
        BouncingBall target = null;
        for (BouncingBall ball : balls(screen)) {
            // The first ball becomes the fallback, and each later ball whose label matches
            // currPuzzle ignoring case replaces it, so the last match wins; with currPuzzle "M"
            // and balls "a", "m", "k", the aim is "m".
            if (target == null || ball.label.equalsIgnoreCase(screen.currPuzzle)) target = ball;
        }
        // Only ACTION_DOWN is sent, at y = 10 under the ball's centre, so the finger stays down
        // between steps.
        if (target != null) touch(MotionEvent.ACTION_DOWN, target.bounds.x + target.bounds.width / 2, 10);
    }

    private void retryAfterGameOver() {
        // remove is true only when a "game over" entry was there, so each game over is resumed
        // exactly once.
        if (host.events.remove("game over")) host.game.resume();
    }

    @Test
    public void spellingThePuzzleCompletesTheLevel() throws Exception {
        GameScreen screen = start(1);
        // The first message names the puzzle the level must have shot.
        assertEquals("shoot MIKA IS BRAVE", host.events.get(0));
        // Every letter of every sentence, with spaces removed and lower-cased, must be in the
        // alphabet list, or that level could never be finished.
        List<String> letters = get(screen, "alphabet");
        for (String sentence : DartGameTest.<List<String>>get(screen, "levelSentences")) {
            for (char c : sentence.replace(" ", "").toLowerCase().toCharArray()) assertTrue(sentence, letters.contains("" + c));
        }
        // The first wait ends as soon as any letter has been completed, which must be the puzzle's
        // first letter.
        play(() -> !screen.completedPuzzle.isEmpty(), () -> shootLetters(screen));
        assertTrue(screen.completedPuzzle, screen.completedPuzzle.startsWith("M"));
        play(() -> screen.gameCompleted, () -> shootLetters(screen));
        assertEquals("MIKA IS BRAVE", screen.completedPuzzle);
        // The finger is held at (36, 55), near the middle of the world, until the game sends
        // "level complete".
        play(() -> host.events.contains("level complete"), () -> touch(MotionEvent.ACTION_DOWN, 36, 55));
    }

    @Test
    public void theLastLetterCompletesTheLevelOnItsHit() throws Exception {
        GameScreen screen = start(1);
        // checkShotHits is private, so it is called by reflection, and inside postRunnable so it
        // runs on the game's own thread, where GameScreen's lists are used.
        Method hits = GameScreen.class.getDeclaredMethod("checkShotHits");
        hits.setAccessible(true);
        // A one-element array lets the lambda set a flag that the test thread reads.
        boolean[] done = new boolean[1];
        Gdx.app.postRunnable(() -> {
            // A ball labelled "e" with the "e" texture is put first in ballsList and an Arrow is
            // placed 1 unit inside its bounds, so the hit check must find them overlapping.
            BouncingBall e = new BouncingBall(36, 60, 10, 10, 0, 70, 1, 0.3f, 5, 50, 0.8f, DartGameTest.<Map<String, Texture>>get(screen, "letterImages").get("e"), false, 0, 10, null, null, null, 4, "e");
            DartGameTest.<List<BouncingBall>>get(screen, "ballsList").add(0, e);
            DartGameTest.<List<Arrow>>get(screen, "shots").add(0, new Arrow(e.bounds.x + 1, e.bounds.y + 1, 1, 1, 0, null));
            // The puzzle is one letter short with "E" next, so this single hit is the last one
            // needed.
            screen.completedPuzzle = "MIKA IS BRAV";
            screen.currPuzzle = "E";
            // An exception here is raised on the game's thread, not the test's, so done stays
            // false and play() fails as timed out.
            try {
                hits.invoke(screen);
            } catch (ReflectiveOperationException ex) {
                throw new AssertionError(ex);
            }
            done[0] = true;
        });
        play(() -> done[0], null);
        assertTrue(screen.gameCompleted);
    }

    @Test
    public void aRestartOnBossLevel50BringsItsBoss() throws Exception {
        GameScreen screen = start(1);
        // The wait ends only when the static currentLevel reads 50 and bossBall has been set.
        host.game.restartLevel(1, 1, false, 3, 50, 1, 1, 50, 400, false);
        play(() -> GameScreen.currentLevel == 50 && get(screen, "bossBall") != null, null);
    }

    @Test
    public void aHitWithoutShieldIsGameOver() throws Exception {
        GameScreen screen = start(1);
        // shieldActive is static, so it is switched off directly; with no shield the first hit
        // ends the game.
        GameScreen.shieldActive = false;
        // 17 gives the coin part of both recorded strings a known value set just before play.
        screen.coinCount = 17;
        play(() -> host.events.contains("game over"), () -> {
            // Each step first lifts the finger to stop the ship firing, then moves it under any
            // ball lower than y = 40, so the ship is hit rather than shooting the ball down.
            touch(MotionEvent.ACTION_UP, 36, 10);
            for (BouncingBall ball : balls(screen)) {
                if (ball.bounds.y < 40) touch(MotionEvent.ACTION_DOWN, ball.bounds.x + ball.bounds.width / 2, 10);
            }
        });
        // After a game over the screen is paused, and the totals sent with the message equal those
        // on screen.
        assertTrue(screen.paused);
        assertEquals(host.overOnScreen, host.over);
    }

    @Test
    public void aBossLevelEndsAfterItsBossIsShotDown() throws Exception {
        GameScreen screen = start(15);
        play(() -> screen.gameCompleted, () -> {
            retryAfterGameOver();
            BossBall boss = get(screen, "bossBall");
            // The boss is read and aimed at on every step because it moves; the finger stays down
            // so the ship keeps firing at it.
            touch(MotionEvent.ACTION_DOWN, boss.bounds.x + boss.bounds.width / 2, 10);
        });
        play(() -> host.events.contains("level complete"), () -> touch(MotionEvent.ACTION_DOWN, 36, 55));
    }
}
