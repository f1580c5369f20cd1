/*
 * Starts AndroidLauncher through an explicit intent that carries the caller's extras. The activity
 * is started for a result tagged with GAME_REQUEST_CODE.
 */
package com.alrefen.kids_learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

/**
 * Starts the level game for a result: it answers RudraMainActivity.GAME_RESULT_CODE with
 * is_show_ads, is_launch_store or is_launch_upgrade.
 */
public class GameLauncher {
    /**
     * onActivityResult tells results apart by this code, so it must differ from the other request
     * codes the calling activity uses.
     */
    public static final int GAME_REQUEST_CODE = 1001;

    public static void startGame(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, AndroidLauncher.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, GAME_REQUEST_CODE);
    }
}
