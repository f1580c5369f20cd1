/*
 * Loading screen shown before a game. It stores the display density in a static field of
 * RudraMainActivity and reads whether the game is online. For offline play it also reads which
 * level to open. After one second it hands off to LoadingScreenTask.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.R;

public class GameLoadingScreen extends androidx.appcompat.app.AppCompatActivity {
    boolean isOnline = false;
    int nextLevel = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loading_screen);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        RudraMainActivity.density = metrics.density;
        isOnline = getIntent().getBooleanExtra("is_online", false);

        // Online games skip the level extra, so nextLevel stays 0. Offline games without a
        // next_level extra also use 0.
        if(!isOnline) {
            if (getIntent().hasExtra("next_level")) {
                nextLevel = getIntent().getIntExtra("next_level", 0);
            } else {
                nextLevel = 0;
            }
        }
        new Handler().postDelayed(new LoadingScreenTask(this), 1000);
    }
}
