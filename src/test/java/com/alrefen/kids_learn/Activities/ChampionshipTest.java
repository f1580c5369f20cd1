/*
 * Robolectric tests of the online championship: entering it from the main activity, the waiting
 * screen's countdown, the two ways a duel starts (a live accept, or a stored player after the
 * timeout), the accept screen, the ranking list and two plain screens. Every asynchronous step,
 * Firebase callbacks and timers alike, is driven by idling the main looper for a set number of
 * seconds, so the assertions depend on those timings. Each flow ends with the duel handoff checked
 * by duel().
 */
package com.alrefen.kids_learn.Activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.GamePackage.NewDualGameActivity;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.screens.FrontScreenFragment;
import com.alrefen.kids_learn.screens.PlayerNameFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChampionshipTest {
    /**
     * GameProgress built on the test application reads and writes the same stored user data as the
     * activities under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final GameProgress progress = new GameProgress(app);
    private final DatabaseReference requests = FirebaseDatabase.getInstance().getReference().child("game_request");

    @Before
    public void reset() {
        // Clears Firebase state so that documents and requests written by one test are not seen by
        // the next.
        FirebaseDatabase.reset();
        FirebaseFirestore.reset();
    }

    /**
     * Advances the main looper clock and runs the tasks that fall due, which is how callbacks and
     * countdowns fire in these tests.
     */
    private static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Builds a map from alternating key/value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps the later value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * One-shot read: the one-element array lets the anonymous listener hand the value out, idle(0)
     * delivers the callback before returning, and a path with no data gives null.
     */
    private static Object read(DatabaseReference ref) {
        Object[] out = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        idle(0);
        return out[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Starts the main activity fully, lets its startup settle for a second, taps the given button
     * and idles again so that the resulting screen is in place.
     */
    private RudraMainActivity hub(int button) {
        RudraMainActivity hub = Robolectric.buildActivity(RudraMainActivity.class).setup().get();
        idle(1);
        hub.findViewById(button).performClick();
        idle(1);
        return hub;
    }

    /** Home online → start championship: the request is stored, the loading dialog closes and the waiting screen opens on it. */
    private ChampionshipLoadingScreen enter() {
        RudraMainActivity hub = hub(R.id.play_online);
        // The profile is saved after the hub is built but before the championship tap, so the
        // request carries this name and image.
        progress.saveUserData(progress.getUserId(), "Anna", "anna.jpg");
        hub.findViewById(R.id.start_championship).performClick();
        idle(1);
        // The waiting screen is only recorded as a started intent here; it is built from that
        // intent further below.
        Intent waiting = shadowOf(hub).getNextStartedActivity();
        assertEquals(ChampionshipLoadingScreen.class.getName(), waiting.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // Back from waiting finds no loading dialog
        // The request key reaches the waiting screen as the game_session extra, and the request
        // stored under it holds the profile with an empty gender and is_start false.
        String key = waiting.getStringExtra("game_session");
        assertEquals(map("user_name", "Anna", "user_image", "anna.jpg", "user_gender", "", "game_type", "game_dual_dart", "is_start", false),
                read(requests.child(progress.getUserId()).child(key)));
        ChampionshipLoadingScreen screen = Robolectric.buildActivity(ChampionshipLoadingScreen.class, waiting).setup().get();
        // The countdown starts at 30 and drops by one each second, so it reads 20 after 10 idle
        // seconds, which shows the timer runs on the main looper.
        assertEquals("30", text(screen, R.id.countdown_text));
        idle(10);
        assertEquals("20", text(screen, R.id.countdown_text));
        return screen;
    }

    /**
     * Shared ending of every flow: the next started activity is the duel, and the screen that
     * launched it is finishing.
     */
    private static Intent duel(Activity from) {
        Intent duel = shadowOf(from).getNextStartedActivity();
        assertEquals(NewDualGameActivity.class.getName(), duel.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return duel;
    }

    // A player who accepts the request while the screen waits becomes the opponent.
    @Test
    public void championshipStartsWhenPlayerAccepts() {
        ChampionshipLoadingScreen screen = enter();
        // Acceptance is simulated by overwriting the request with is_start true and the accepter's
        // usr_ fields, the shape that acceptRequestStartsDuelThenExpires checks from the other
        // side.
        requests.child(progress.getUserId()).child(screen.requestKey)
                .setValue(map("is_start", true, "usr_id", "p2", "usr_name", "Ben", "usr_img", "ben.jpg", "usr_gender", "boy"));
        idle(0);
        Intent duel = duel(screen);
        assertTrue(duel.getBooleanExtra("is_form_global", false));
        assertEquals("Ben", duel.getStringExtra("other_user_name"));
        assertNull(read(requests.child(progress.getUserId())));
        // Idling past the 30-second mark shows the timeout no longer fires after an accept, since
        // no second activity starts.
        idle(30);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // When nobody accepts in time, a stored player (not oneself) is the opponent and plays simulated scores.
    @Test
    public void championshipTimeoutPlaysStoredPlayer() {
        // The other player is stored before entering so that it can be picked as the opponent when
        // time runs out.
        FirebaseFirestore.getInstance().collection("Users").document("p3").set(map("user_id", "p3", "user_name", "Cleo",
                "user_image", "cleo.jpg", "user_gender", "girl", "user_age", 9, "no_of_game_played", 7, "no_of_matches_won", 3), SetOptions.merge());
        ChampionshipLoadingScreen screen = enter();
        // This user's own document exists too, and p3 is still the opponent, so the pick skips the
        // current user.
        FirebaseFirestore.getInstance().collection("Users").document(progress.getUserId()).set(map("user_id", progress.getUserId()), SetOptions.merge());
        // With 10 seconds already spent in enter(), 25 more bring the clock to 35, past the
        // 30-second countdown.
        idle(25);
        Intent duel = duel(screen);
        assertFalse(duel.getBooleanExtra("is_accepter", true));
        assertTrue(duel.getBooleanExtra("is_request_accepted_by_system", false));
        assertEquals("p3", duel.getStringExtra("other_user_id"));
        assertEquals(7, duel.getLongExtra("no_of_match_played", 0));
        assertEquals(3, duel.getLongExtra("no_of_match_won_by_user", 0));
        assertEquals(9, duel.getLongExtra("user_age", 0));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // In the timeout case the request is marked as started instead of removed, unlike the
        // accept path.
        assertEquals(true, ((Map<?, ?>) read(requests.child(progress.getUserId()).child(screen.requestKey))).get("is_start"));
        // The duel activity gets an accelerometer and 60-second media info so that its setup can
        // run under Robolectric.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShadowMediaPlayer.setMediaInfoProvider(src -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Robolectric.buildActivity(NewDualGameActivity.class, duel).setup();
        DatabaseReference match = FirebaseDatabase.getInstance().getReference().child("game").child(progress.getUserId()).child("dual_dart_game/p3/score_2");
        // Polls for up to 150 idle seconds for the simulated opponent's first score and stops as
        // soon as one appears.
        for (int i = 0; i < 150 && read(match) == null; i++) idle(1); // the stored player scores at random ticks
        assertNotNull(read(match));
    }

    // Without a name and picture the profile screen comes first.
    @Test
    public void championshipAsksForProfileFirst() {
        // No profile is saved in this test, so the stored name and image are empty when the button
        // is tapped.
        RudraMainActivity hub = hub(R.id.play_online);
        hub.findViewById(R.id.start_championship).performClick();
        idle(1);
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("add_image_name") instanceof PlayerNameFragment);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertNull(read(requests));
    }

    /**
     * Opens the accept screen for a request from p2 with the given session key, and idles once so
     * that the read of the request arrives.
     */
    private AcceptGameRequest open(String session) {
        Intent intent = new Intent(app, AcceptGameRequest.class).putExtra("other_user_id", "p2").putExtra("game_session", session)
                .putExtra("other_user_name", "Ben").putExtra("other_user_pic", "ben.jpg").putExtra("other_user_gender", "boy");
        AcceptGameRequest screen = Robolectric.buildActivity(AcceptGameRequest.class, intent).setup().get();
        idle(0);
        return screen;
    }

    // An open request is accepted and the duel starts as accepter; then it shows expired to others.
    @Test
    public void acceptRequestStartsDuelThenExpires() {
        // Saves this user under the id me so that the accepter fields written back can be compared
        // exactly.
        progress.saveUserData("me", "Anna", "anna.jpg");
        requests.child("p2").child("100").setValue(map("user_name", "Ben", "is_start", false));
        AcceptGameRequest screen = open("100");
        assertEquals("Ben", text(screen, R.id.other_user_name));
        screen.findViewById(R.id.accept_request).performClick();
        idle(0);
        Intent duel = duel(screen);
        assertTrue(duel.getBooleanExtra("is_accepter", false));
        assertEquals("p2", duel.getStringExtra("other_user_id"));
        // The accepter overwrites the request with is_start true and its own usr_ fields; the
        // gender is empty because the saved profile has none.
        assertEquals(map("is_start", true, "usr_id", "me", "usr_name", "Anna", "usr_img", "anna.jpg", "usr_gender", ""),
                read(requests.child("p2").child("100")));
        // Reopening the same session now finds is_start true, so the screen shows the expired
        // state and hides the accept button.
        AcceptGameRequest late = open("100");
        assertEquals(View.GONE, late.findViewById(R.id.accept_request).getVisibility());
        assertEquals("Expire", text(late, R.id.status_text));
        late.findViewById(R.id.back_button).performClick();
        assertTrue(late.isFinishing());
    }

    // A request that is gone shows "Expire"; the back arrow leaves.
    @Test
    public void goneRequestShowsExpired() {
        // No request 200 was written, so the screen finds nothing and shows its expired view.
        AcceptGameRequest screen = open("200");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.expired_view).getVisibility());
        assertEquals("Request expires now", text(screen, R.id.expire_message));
        screen.findViewById(R.id.back_arrow).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Writes one player's entry under GameChampionships/<championship>/dart_game/<uid>, with the
     * image named after the uid.
     */
    private static void score(String champ, String uid, String name, int wins, int score) {
        FirebaseFirestore.getInstance().collection("GameChampionships").document(champ).collection("dart_game").document(uid)
                .set(map("won_user_name", name, "won_user_image", uid + ".jpg", "no_of_matches_won", wins, "current_score", score), SetOptions.merge());
    }

    // The current championship's players by wins, then score; close returns home.
    @Test
    public void rankingListsCurrentChampionship() {
        // Players a and c tie on 2 wins, so score breaks the tie: c with 90 ranks above a with 50,
        // and b with 5 wins leads the list.
        score("dart_championship_1", "a", "Ann", 2, 50);
        score("dart_championship_1", "b", "Bob", 5, 10);
        score("dart_championship_1", "c", "Cid", 2, 90);
        // This entry belongs to another championship document, so the list shows only 3 rows.
        score("old", "d", "Dan", 9, 99);
        RudraMainActivity hub = hub(R.id.ranking_list);
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand so that its view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        // Each expected string joins rank, name, wins and score; the first row is rank 1, player
        // b, 5 wins and score 10.
        String[] rows = {"1Bob510", "2Cid290", "3Ann250"};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String shown = "";
            for (int id : new int[]{R.id.rank_text, R.id.user_name, R.id.wins_text, R.id.score_text})
                shown += ((TextView) row.findViewById(id)).getText();
            assertEquals(rows[i], shown);
        }
        // Closing returns home, which is found by its font_screen tag.
        hub.findViewById(R.id.close_dialog).performClick();
        idle(1);
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("font_screen") instanceof FrontScreenFragment);
    }

    // The two plain championship screens open with their layouts.
    @Test
    public void plainChampionshipScreensOpen() {
        // Each screen is set up and must show exactly one root view in its content frame.
        for (Class<? extends Activity> c : Arrays.asList(StartChampion.class, OnlineGameRequestAccept.class)) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
