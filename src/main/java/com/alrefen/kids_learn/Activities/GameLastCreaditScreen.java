/*
 * Credits screen whose only action returns to the hub.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.R;

/**
 * End credits after level 800. It is the root of its task, so its button leads to the hub.
 */
public class GameLastCreaditScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_last_creadit_screen);
        // The click goes through ActivityNavigator.openHome, so the hub is started and this screen
        // finishes.
        findViewById(R.id.go_home).setOnClickListener(new CreditsHomeClickListener(this));
    }
}
