/*
 * Starts the app through its launcher entry, as Android would, and checks the home screen and the
 * silent account that startup sets up. startLauncher finds the entry activity in the manifest,
 * builds it to the resumed state and idles the main looper so that posted startup work and
 * Firebase callbacks finish. Both tests write through GameProgress before a start and read it back
 * afterwards, because the screen and the account both come from that stored progress.
 */
package com.alrefen.kids_learn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HubStartTest {

    /**
     * The class comes from the package manager's launcher query, using its first match, so the
     * test follows whichever activity the manifest marks as the entry; the call throws if nothing
     * matches.
     */
    private Activity startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // One second of main-looper time runs the delayed and posted startup work before the
        // caller inspects views or progress.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The launcher opens home with the stored level, high score, coins and rubies.
    @Test
    public void launcherShowsHomeFromProgress() throws Exception {
        GameProgress progress = new GameProgress(RuntimeEnvironment.getApplication());
        progress.setCoins(1234);
        progress.setRubies(56);
        progress.setHighScore(789);
        Activity home = startLauncher();
        // On a fresh install the stored level may still be below 1, and home is expected to show
        // at least 1.
        assertEquals("" + Math.max(1, progress.getLevel()), text(home, R.id.level_number));
        assertEquals("789", text(home, R.id.user_high_score));
        assertEquals("1234", text(home, R.id.coin_obtain));
        assertEquals("56", text(home, R.id.ruby_obtain));
    }

    // The first start makes the account and its Users/<uid> document; the next signs in to it,
    // and so does a start after the app's data was cleared, reading the saved name back.
    @Test
    public void silentAccountIsMadeThenReused() throws Exception {
        // Clears any user signed in by an earlier test, so the first start here must make a new
        // account.
        FirebaseAuth.reset();
        Application app = RuntimeEnvironment.getApplication();
        GameProgress progress = new GameProgress(app);
        startLauncher();
        String uid = progress.getUserId();
        assertFalse(uid == null || uid.isEmpty());
        Task<DocumentSnapshot> doc = FirebaseFirestore.getInstance().collection("Users").document(uid).get();
        ShadowLooper.idleMainLooper();
        assertTrue(doc.getResult().exists());
        FirebaseFirestore.getInstance().collection("Users").document(uid).update(Collections.singletonMap("user_name", "Asha"));
        // Blanks the locally saved user data, so the name checked at the end can only come from
        // the Users document.
        progress.saveUserData("", "", "");
        startLauncher();
        assertEquals(uid, progress.getUserId());
        // Works like clearing the app's data: the stored uid is gone, so the next start must find
        // the same account again.
        app.getSharedPreferences("game_progress", Context.MODE_PRIVATE).edit().clear().commit();
        startLauncher();
        assertEquals(uid, progress.getUserId());
        assertEquals("Asha", progress.getUserName());
    }
}
