/*
 * Static helpers that start the next activity, mostly with the caller's extras. open starts the
 * target without finishing the caller, and the public helpers add finish where the caller must
 * leave the stack. Several names are aliases that all end in openMainWithExtras, and the duel
 * helpers differ only in whether the caller finishes and which screen comes first.
 */
package com.alrefen.kids_learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alrefen.kids_learn.Activities.ChampionshipLoadingScreen;
import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GamePackage.NewDualGameActivity;
import com.alrefen.kids_learn.GamePackage.NewGameActivity;

/**
 * Screen changes between activities. The hub reads is_launch_store / is_launch_upgrade from its
 * launch extras; the duel reads other_user_* and the match flags.
 */
public class ActivityNavigator {

    /**
     * Copies the extras into the new intent and leaves the calling activity running.
     */
    private static void open(Activity from, Class<?> to, Bundle extras) {
        from.startActivity(new Intent(from, to).putExtras(extras));
    }

    // CLEAR_TOP: the hub below is started afresh with these extras instead of stacking a second one.
    public static void openMainWithExtras(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, RudraMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null bundle just starts the hub with no launch extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        // The caller finishes, so Back from the hub does not return to it.
        activity.finish();
    }

    /**
     * openMain, navigate, openHome and navigateToHome all reach openMainWithExtras.
     */
    public static void openMain(Activity activity) {
        openMainWithExtras(activity, null);
    }

    public static void navigate(Activity activity, Bundle extras) {
        openMainWithExtras(activity, extras);
    }

    public static void openHome(Activity activity) {
        openMain(activity);
    }

    public static void navigateToHome(Activity activity) {
        openMain(activity);
    }

    public static void closeActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Starts the duel and finishes the caller, the same as startOnlineMatch.
     */
    public static void openActivityWithExtras(Activity activity, Bundle extras) {
        open(activity, NewDualGameActivity.class, extras);
        activity.finish();
    }

    public static void openLevelScreen(Activity activity, Bundle extras) {
        open(activity, NewGameActivity.class, extras);
        activity.finish();
    }

    public static void startGame(Activity activity, Bundle extras) {
        // Passes the work to GameLauncher.
        GameLauncher.startGame(activity, extras);
    }

    // The waiting screens (ChampionshipLoadingScreen, AcceptGameRequest) end when the duel starts.
    public static void startOnlineMatch(Activity activity, Bundle extras) {
        open(activity, NewDualGameActivity.class, extras);
        activity.finish();
    }

    /**
     * Unlike startOnlineMatch, the caller stays on the stack.
     */
    public static void openFriendGame(Activity activity, Bundle extras) {
        open(activity, NewDualGameActivity.class, extras);
    }

    /**
     * Opens the waiting screen for a random opponent; the caller stays on the stack.
     */
    public static void openStrangerGame(Activity activity, Bundle extras) {
        open(activity, ChampionshipLoadingScreen.class, extras);
    }
}
