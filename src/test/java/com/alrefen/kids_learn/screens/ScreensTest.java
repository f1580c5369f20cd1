/*
 * Shared Robolectric helpers for the screen tests, also imported by GunShopStoreTest, plus tests
 * of the season map and of joining a friend's game. hub() builds and resumes the hub activity, and
 * click() and list() work on what it returns. click() idles after every press, and list() lays out
 * the recycler so row lookups find view holders.
 */
package com.alrefen.kids_learn.screens;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GamePackage.NewGameActivity;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.database.AdProvider;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GameProgress progress = new GameProgress(app);

    static RudraMainActivity hub() {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // what those steps posted.
        RudraMainActivity hub = Robolectric.buildActivity(RudraMainActivity.class).setup().get();
        idle();
        return hub;
    }

    static void idle() {
        // Advances the main looper's clock by one second and runs every task due by then. Work
        // posted with a delay of up to one second has therefore run when this returns; a longer
        // delay needs another call.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void click(RudraMainActivity hub, int id) {
        // Throws NullPointerException when the id is not on the current screen.
        hub.findViewById(id).performClick();
        idle();
    }

    static RecyclerView list(RudraMainActivity hub) {
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        // Robolectric does not lay views out by itself, so this forces a 480 by 2000 pixel layout.
        // Only rows that fit in it get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    // The map opens on the saved season; the arrows step through seasons 8..1 and no further; it
    // shows a level's stars; a locked level does nothing, an open one starts the colour game.
    @Test
    public void seasonMapShowsStarsAndStartsLevel() {
        progress.setCurrentLevel(3);
        // Tier 7 makes the map open on Season EIGHT, whose first row reads 701.
        progress.setLevelTier(7);
        // Level "1" gets 2 stars, shown later as two filled stars and one empty star.
        new AdProvider(app).updateLevelStars("1", 2);
        RudraMainActivity hub = hub();
        click(hub, R.id.level_btn);
        TextView title = hub.findViewById(R.id.title_text);
        assertEquals("Season EIGHT ", title.getText().toString());
        assertEquals("701", ((TextView) list(hub).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.level_text)).getText().toString());
        // Seven left clicks reach season one from season eight. The eighth checks that the map
        // stops there, since a single right click then gives Season Second.
        for (int i = 0; i < 8; i++) click(hub, R.id.left_click);
        click(hub, R.id.right_click);
        assertEquals("Season Second", title.getText().toString());
        click(hub, R.id.left_click);
        assertEquals("Season First", title.getText().toString());
        RecyclerView list = list(hub);
        assertEquals(100, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("★★☆", ((TextView) first.findViewById(R.id.level_stars)).getText().toString());
        // Row 3 is level 4, past the current level 3, so nothing starts. Row 2 is level 3 and
        // starts the colour game with that level.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(NewGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("clicked_level", 0));
    }

    // Joining with a code nobody made, or one already in play, is told so.
    @Test
    public void friendCodeJoinRefusesWrongOrUsedCode() {
        // Seeds a request with is_start true under USEDUP. The lowercase code entered below must
        // still find it, as the asserted message shows.
        FirebaseDatabase.getInstance().getReference().child("game_request").child("USEDUP").setValue(Collections.singletonMap("is_start", true));
        RudraMainActivity hub = hub();
        // Saves a name and photo for the current user id before the friends screen opens.
        progress.saveUserData(progress.getUserId(), "Anna", "anna.jpg");
        click(hub, R.id.play_with_friends);
        EditText code = hub.findViewById(R.id.enter_game_code);
        code.setText("nope12");
        click(hub, R.id.start_game_after_code);
        // No request exists for "nope12", so the toast says the code is wrong.
        assertEquals("Please enter correct code", ShadowToast.getTextOfLatestToast());
        code.setText("usedup");
        click(hub, R.id.start_game_after_code);
        assertEquals("Game started with other user", ShadowToast.getTextOfLatestToast());
    }
}
