/*
 * Story page that starts the level game and forwards the game's result to the hub. The button
 * listener starts the game, and onActivityResult passes the returned extras on through
 * ActivityNavigator.
 */
package com.alrefen.kids_learn.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.ActivityNavigator;
import com.alrefen.kids_learn.R;

/**
 * A story page ahead of the level game; its button starts the game. The game's result (store,
 * gun shop or ads) is handed on to the hub.
 */
public class FreeFamlyStoryPart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_famly_story_part);
        findViewById(R.id.start_game).setOnClickListener(new EndlessStartClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored and this page stays open.
        if (resultCode == RudraMainActivity.GAME_RESULT_CODE) {
            // The extras carry flags such as is_launch_store; the hub is restarted with them and
            // this page finishes.
            ActivityNavigator.openMainWithExtras(this, data.getExtras());
        }
    }
}
