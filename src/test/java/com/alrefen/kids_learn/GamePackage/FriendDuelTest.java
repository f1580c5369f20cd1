/*
 * Robolectric tests that drive the friend-duel flow from the home hub (RudraMainActivity) through
 * the code-matched dart duel (NewDualGameActivity) and its result, pause and rating dialogs. The
 * tests check what lands in the Realtime Database, Firestore, Storage and GameProgress. Before
 * each test, freshServer resets the four Firebase entry points. Each test builds the signed-in hub
 * with home(), opens a duel through duel(...), and plays Bob by writing his keys into
 * game_request/<code> or game/<host>/dual_dart_game/<guest>. Every action is followed by idling
 * the main looper, because Firebase callbacks and task results arrive there. timeUp() advances the
 * clock past the three-minute match to reach the result dialog.
 */
package com.alrefen.kids_learn.GamePackage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.model.PlayerProfile;
import com.alrefen.kids_learn.screens.FrontScreenFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Profile, friend duels by code, the dart duel. The friend "Bob" is the other app: his
// side is written into the shared database as his app would write it.
@RunWith(RobolectricTestRunner.class)
public class FriendDuelTest {
    /**
     * Application context shared by the activities under test and by GameProgress, so values the
     * activities save can be read back through progress.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final GameProgress progress = new GameProgress(app);
    /**
     * Root reference the tests use to write Bob's side of a request or match.
     */
    private final DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    /**
     * Reassigned by every duel(Intent) call, so it always holds the most recently built duel;
     * leftDuelEndsDrawThreadAndListener drives pause, stop and destroy through it.
     */
    private ActivityController<NewDualGameActivity> controller;

    @Before
    public void freshServer() {
        FirebaseDatabase.reset();
        FirebaseFirestore.reset();
        FirebaseStorage.reset();
        FirebaseAuth.reset();
    }

    /**
     * Runs the main-looper work due within one second of the fake clock, which delivers pending
     * Firebase listener calls and Task completions before a test asserts.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Idles after the click, so async work started by the click listener has finished when the
     * caller checks toasts, database values or started intents.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the id is
     * not under v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * All profile pictures live under one Storage folder, keyed by the bare file name also stored
     * as user_image.
     */
    private static StorageReference image(String name) {
        return FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(name);
    }

    /**
     * Builds a map from alternating key/value arguments; for example, map("a", 1, "b", 2) gives
     * {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException, a non-String key throws
     * ClassCastException, and a repeated key keeps its later value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /**
     * Returns the value at path, or null if the path is empty, the read is cancelled or no
     * callback arrives within the idle. Whole numbers come back as Long, which is why callers
     * compare against 7L rather than 7.
     */
    private static Object read(String path) {
        // One-element array, so the anonymous listener can hand its result out of the callback.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { value[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        idle();
        return value[0];
    }

    private static DocumentSnapshot doc(String collection, String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle();
        // getResult throws if the task is still pending after the idle or has failed, so a missing
        // document shows up as null fields rather than as an exception.
        return task.getResult();
    }

    // Glide decodes on its own threads.
    private static void awaitPicture(ImageView view) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds, idling each time so the decoded
        // bitmap posted back to the main thread gets applied; after that the assertion fails.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    // Home, signed in, with Anna's finished profile (as PlayerNameFragment saves it) and Bob's picture.
    private RudraMainActivity home() {
        RudraMainActivity hub = Robolectric.buildActivity(RudraMainActivity.class).setup().get();
        idle();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One 40×40 PNG serves as both Anna's and Bob's picture, so awaitPicture can succeed for
        // either side.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        image("anna.png").putBytes(png.toByteArray());
        image("bob.png").putBytes(png.toByteArray());
        progress.saveUserData(progress.getUserId(), "Anna", "anna.png");
        // The same name and picture are written locally and merged into Users/<uid>, so both the
        // hub and any reader of Users see a finished profile.
        FirebaseFirestore.getInstance().collection("Users").document(progress.getUserId()).set(map("user_name", "Anna", "user_image", "anna.png"), SetOptions.merge());
        idle();
        return hub;
    }

    private NewDualGameActivity duel(Intent intent) throws InterruptedException {
        // Music off before the activity starts.
        progress.setMusicState(GameConstants.OFF);
        controller = Robolectric.buildActivity(NewDualGameActivity.class, intent);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer must be registered on the shadow SensorManager before setup() runs the
        // activity's lifecycle, so the activity finds it when it starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        NewDualGameActivity duel = controller.setup().get();
        idle();
        // An accepter shows the opponent in the first slot and a host shows the opponent in the
        // second, so this waits for Bob's picture in whichever slot holds it.
        awaitPicture(duel.findViewById(duel.isAccepter ? R.id.first_user_profile_server_img : R.id.second_user_profile_server_img));
        return duel;
    }

    private NewDualGameActivity duel(boolean accepter) throws InterruptedException {
        // Extras describe Bob as the opponent; accepter picks which side of the match this device
        // plays.
        Intent intent = new Intent(app, NewDualGameActivity.class).putExtra("is_accepter", accepter).putExtra("other_user_id", "bob")
                .putExtra("other_user_name", "Bob").putExtra("other_user_pic", "bob.png").putExtra("other_user_gender", "Male");
        return duel(intent);
    }

    /**
     * When Anna accepts Bob's code, the match lives under Bob: Bob's score is score_1 and hers is
     * score_2. When Anna hosts, the path is game/<uid>/dual_dart_game/bob, her score is score_1
     * and Bob's is score_2.
     */
    private DatabaseReference match() {
        return db.child("game/bob/dual_dart_game").child(progress.getUserId());
    }

    private static Dialog timeUp() {
        // 181 seconds is one past the 180-second match, so the timer has expired and its result
        // dialog is the latest one.
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    // No picture and a short name are refused; the camera (after the permission) gives the
    // picture, uploaded to Storage; the name and picture go to GameProgress and Users/<uid>.
    @Test
    public void profileNeedsPictureAndNameThenIsSaved() {
        RudraMainActivity hub = home();
        // Clears the saved name and picture, so the first submit has neither.
        progress.saveUserData(progress.getUserId(), "", "");
        click(hub, R.id.capture_image);
        click(hub, R.id.submit_name);
        assertEquals("Please select camera button and add image", ShadowToast.getTextOfLatestToast());
        click(hub, R.id.camera);
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the permission result itself, so the test calls the
        // callback with a granted result after granting the permission on the application.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent camera = shadowOf(hub).getNextStartedActivityForResult().intent;
        // The camera result carries a bitmap in the "data" extra, which the hub uploads and
        // records as the user's image.
        shadowOf(hub).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        idle();
        String picture = progress.getUserImage();
        // Downloading with a 1 << 20 (1,048,576-byte) cap confirms the upload exists under the
        // saved name.
        assertTrue(image(picture).getBytes(1 << 20).isSuccessful());
        ((EditText) hub.findViewById(R.id.player_name)).setText("Ann");
        // "Ann" has three letters and is refused; four letters, as in "Anna", pass.
        click(hub, R.id.submit_name);
        assertEquals("Player name should be greater then 3 character", ShadowToast.getTextOfLatestToast());
        ((EditText) hub.findViewById(R.id.player_name)).setText("Anna");
        click(hub, R.id.submit_name);
        assertEquals("Anna", progress.getPlayerName());
        PlayerProfile stored = doc("Users", progress.getUserId()).toObject(PlayerProfile.class);
        assertEquals("Anna", stored.user_name);
        assertEquals(picture, stored.user_image);
        // A successful submit replaces the profile screen with FrontScreenFragment.
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FrontScreenFragment);
    }

    // The host's picture shows, a 6-letter code is published and shared; Bob's claim opens the duel.
    @Test
    public void hostSharesCodeAndFriendsClaimStartsDuel() throws InterruptedException {
        RudraMainActivity hub = home();
        click(hub, R.id.play_with_friends);
        awaitPicture(hub.findViewById(R.id.user_profile_image));
        // Creating a code publishes a game_request entry with is_start false and shows the code in
        // a dialog, which is why the code is read from the window's decor view.
        click(hub, R.id.create_code_text);
        String code = text(hub.getWindow().getDecorView(), R.id.code);
        assertTrue(code.matches("[A-Z0-9]{6}"));
        assertEquals(false, ((Map<?, ?>) read("game_request/" + code)).get("is_start"));
        click(hub, R.id.share_code);
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the text that includes the
        // code.
        Intent share = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        // Bob's claim uses the usr_ keys and sets is_start true; the hub's listener on the request
        // then starts the duel with his details.
        db.child("game_request").child(code).setValue(map("is_start", true, "usr_id", "bob", "usr_name", "Bob", "usr_img", "bob.png", "usr_gender", "Male"));
        idle();
        Intent duel = shadowOf(hub).getNextStartedActivity();
        assertEquals(NewDualGameActivity.class.getName(), duel.getComponent().getClassName());
        assertEquals("bob", duel.getStringExtra("other_user_id"));
        // Duels opened from a shared code carry is_form_global true.
        assertTrue(duel.getBooleanExtra("is_form_global", false));
    }

    // Joining Bob's code claims it and opens the duel as accepter, untold; the used code
    // is told on a second try; the scores cross
    // through the database; at 3 minutes the higher score wins, is paid and counts for the
    // championship; play again restarts both sides.
    @Test
    public void joinedDuelSyncsScoresWinsAndPlaysAgain() throws InterruptedException {
        // An unclaimed request carries the host's user_ keys and is_start false; a claim adds usr_
        // keys for the joiner.
        db.child("game_request/QWERTY").setValue(map("user_id", "bob", "user_name", "Bob", "user_image", "bob.png", "user_gender", "Male", "is_start", false));
        RudraMainActivity hub = home();
        click(hub, R.id.play_with_friends);
        ((EditText) hub.findViewById(R.id.enter_game_code)).setText("qwerty");
        // "qwerty" is typed in lower case and still finds QWERTY.
        click(hub, R.id.start_game_after_code);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Claiming writes Anna's uid as usr_id, so the same code cannot be claimed again.
        assertEquals(progress.getUserId(), ((Map<?, ?>) read("game_request/QWERTY")).get("usr_id"));
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("is_accepter", false));
        // The second try on the now-claimed code is refused with a toast and no new duel.
        click(hub, R.id.start_game_after_code);
        assertEquals("Game started with other user", ShadowToast.getTextOfLatestToast());
        NewDualGameActivity duel = duel(intent);
        assertEquals("Bob", text(duel.getWindow().getDecorView(), R.id.first_user_name));
        // As accepter, Anna's 7 is written to score_2 of Bob's match node, checked on the next
        // lines.
        duel.addScoreOnUi(7);
        // Bob's 4 arrives as score_1 and shows as the opponent score; at time-up 7 beats 4.
        match().updateChildren(map("score_1", 4, "is_start", true, "is_play_again", false, "is_game_over", false));
        idle();
        assertEquals(7L, ((Map<?, ?>) read("game/bob/dual_dart_game/" + progress.getUserId())).get("score_2"));
        assertEquals("Score : 4", text(duel.getWindow().getDecorView(), R.id.first_score));
        long coins = progress.getCoins();
        Dialog result = timeUp();
        assertEquals("VICTORY", text(result.getWindow().getDecorView(), R.id.result_heading));
        assertEquals(View.VISIBLE, result.findViewById(R.id.stars_obtain).getVisibility());
        // Coins are already paid when the dialog shows, and coin_no equals the amount added.
        assertEquals(coins + Long.parseLong(text(result.getWindow().getDecorView(), R.id.coin_no)), progress.getCoins());
        // The current championship name is read from the database and picks the Firestore
        // collection GameChampionships/<name>/dart_game, with one document per player.
        DocumentSnapshot entry = doc("GameChampionships/" + read("current_championship/champion_ship_name") + "/dart_game", progress.getUserId());
        assertEquals(7L, (long) entry.getLong("current_score"));
        assertEquals(1L, (long) entry.getLong("no_of_matches_won"));
        // Two rounds check that play again works more than once: it sets is_play_again on the
        // match, starts GameLoadingScreen, and the loading screen starts a fresh duel that is
        // still the accepter.
        for (int round = 0; round < 2; round++) {
            result.findViewById(R.id.play_again_text).performClick();
            idle();
            assertEquals(true, ((Map<?, ?>) read("game/bob/dual_dart_game/" + progress.getUserId())).get("is_play_again"));
            GameLoadingScreen loading = Robolectric.buildActivity(GameLoadingScreen.class, shadowOf(duel).getNextStartedActivity()).setup().get();
            idle();
            duel = duel(shadowOf(loading).getNextStartedActivity());
            assertTrue(duel.isAccepter);
            result = timeUp();
        }
    }

    // After a win, doubled coins are paid once; the pause dialog's close asks for a rating;
    // 5 stars write Users_feedback and open the store page.
    @Test
    public void wonDuelRatingWritesFeedback() throws InterruptedException {
        home();
        NewDualGameActivity duel = duel(true);
        // Anna scores 3 against Bob's 0, so the host wins.
        duel.addScoreOnUi(3);
        idle();
        Dialog result = timeUp();
        // coins is read after the win has already been paid, so doubling should add won once more.
        // For example, coin_no 10 and a balance of 50 should end at 60, however often play again
        // is pressed.
        long coins = progress.getCoins(), won = Long.parseLong(text(result.getWindow().getDecorView(), R.id.coin_no));
        result.findViewById(R.id.coin_double).performClick();
        idle();
        for (int i = 0; i < 2; i++) { // back to the game twice: the doubled coins come once
            duel.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.play_again).performClick();
            idle();
        }
        assertEquals(coins + won, progress.getCoins());
        // Back opens the pause dialog; its close button opens the rating dialog.
        duel.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_dialog).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.fifth_star).performClick();
        rate.findViewById(R.id.submit_rating).performClick();
        idle();
        assertEquals(5L, (long) doc("Users_feedback", progress.getUserId()).getLong("rating_star"));
        // Five stars also open the store listing, whose URL holds "details?id=".
        assertTrue(shadowOf(duel).getNextStartedActivity().getData().toString().contains("details?id="));
    }

    // The host loses when Bob scores more: no stars, 2 coins; close goes home and tells Bob.
    @Test
    public void lostDuelClosesHome() throws InterruptedException {
        home();
        NewDualGameActivity duel = duel(false);
        // Anna hosts, so Bob's 5 goes to score_2 under her uid and beats her 0.
        db.child("game").child(progress.getUserId()).child("dual_dart_game/bob").updateChildren(map("score_2", 5, "is_start", true, "is_play_again", false, "is_game_over", false));
        idle();
        Dialog result = timeUp();
        // "LOOSE" is the heading text exactly as the app shows it.
        assertEquals("LOOSE", text(result.getWindow().getDecorView(), R.id.result_heading));
        assertEquals(View.GONE, result.findViewById(R.id.stars_obtain).getVisibility());
        // The loser is paid 2 coins.
        assertEquals("2", text(result.getWindow().getDecorView(), R.id.coin_no));
        result.findViewById(R.id.close_btn).performClick();
        idle();
        assertEquals(RudraMainActivity.class.getName(), shadowOf(duel).getNextStartedActivity().getComponent().getClassName());
        // Closing replaces the whole match node with is_finish true, so the scores and flags are
        // gone.
        assertEquals(map("is_finish", true), read("game/" + progress.getUserId() + "/dual_dart_game/bob"));
    }

    // A 0:0 tie goes to the host (the result shows); when Bob leaves, the exit dialog closes the duel.
    @Test
    public void tieGoesToHostAndOpponentLeavingEndsDuel() throws InterruptedException {
        home();
        NewDualGameActivity duel = duel(false);
        // With no darts thrown the score is 0:0, and the result dialog still says VICTORY for the
        // host.
        assertEquals("VICTORY", text(timeUp().getWindow().getDecorView(), R.id.result_heading));
        // Bob leaving is written as a bare is_finish, which makes the duel show its exit dialog.
        db.child("game").child(progress.getUserId()).child("dual_dart_game/bob").setValue(map("is_finish", true));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_game).performClick();
        assertTrue(duel.isFinishing());
    }

    // Darts fired from the launcher kill the falling opponent pictures; a kill scores, and the
    // score goes to score_1 for Bob's app.
    @Test
    public void killScoresThroughDatabase() throws InterruptedException {
        home();
        NewDualGameActivity duel = duel(false);
        NewDualGameView view = duel.gameView;
        view.surfaceCreated(view.getHolder()); // Android's call; Robolectric's surface gives no canvas
        // A 320×470 bitmap stands in for the surface, and render draws into it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Runs up to 3000 frames and stops at the first kill.
        for (int frame = 0; frame < 3000 && duel.currentScore == 0; frame++) {
            view.onLogicTick();
            view.render(canvas);
            // Every 40th frame a move and a release at y 400 throw a dart. x moves by
            // (frame*7)%320, so frame 40 aims at 280 and frame 80 at 240, sweeping the screen
            // width.
            if (frame % 40 == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (frame * 7) % 320, 400, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (frame * 7) % 320, 400, 0));
            }
            // 32 ms per frame moves the looper clock so posted UI updates, such as the score text,
            // are applied.
            ShadowLooper.idleMainLooper(32, TimeUnit.MILLISECONDS);
        }
        // Stops the draw thread started by surfaceCreated, so it does not keep running after the
        // test.
        view.stopDrawThread();
        assertTrue(duel.currentScore > 0);
        // As host, Anna's kills are written to score_1 of her own match node.
        assertEquals((long) duel.currentScore, ((Map<?, ?>) read("game/" + progress.getUserId() + "/dual_dart_game/bob")).get("score_1"));
        assertEquals("Score : " + duel.currentScore, text(duel.getWindow().getDecorView(), R.id.first_score));
    }

    // A one-dart throw fires the centre dart alone: no side dart counts as a miss and ends the combo.
    @Test
    public void oneDartThrowKeepsCombo() throws InterruptedException {
        home();
        NewDualGameView view = duel(false).gameView;
        view.surfaceCreated(view.getHolder());
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        NewDualGameView.centerDartFired = NewDualGameView.leftDartFired = NewDualGameView.rightDartFired = false; // statics outlive a test
        // Starting at combo 3 shows whether the throw lowers it.
        NewDualGameView.comboLevel = 3;
        // Released at x 160, the centre of the 320-wide canvas.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 400, 0));
        // Three rendered frames let the centre dart fly while no side dart exists to count as a
        // miss.
        for (int frame = 0; frame < 3; frame++) view.render(canvas);
        view.stopDrawThread();
        assertEquals(3, NewDualGameView.comboLevel);
    }

    // Leaving a duel: paused, its surface gone, the draw thread ends; closed, Bob's writes no
    // longer reach it.
    @Test
    public void leftDuelEndsDrawThreadAndListener() throws InterruptedException {
        home();
        NewDualGameActivity duel = duel(false);
        duel.gameView.surfaceCreated(duel.gameView.getHolder());
        // Pausing the activity should end the draw thread.
        controller.pause();
        // Gives the draw thread time to react to the pause before threads are listed.
        Thread.sleep(100);
        duel.gameView.stopDrawThread(); // surfaceDestroyed's first step; Robolectric's holder has no surface
        // No live thread may still be named "Draw thread".
        for (Thread thread : Thread.getAllStackTraces().keySet()) assertFalse(thread.getName().equals("Draw thread"));
        controller.stop().destroy();
        // Bob writes after the activity is destroyed; the opponent score must not change.
        db.child("game").child(progress.getUserId()).child("dual_dart_game/bob").updateChildren(map("score_2", 5, "is_start", true));
        idle();
        assertEquals(0, duel.secondScore);
    }
}
