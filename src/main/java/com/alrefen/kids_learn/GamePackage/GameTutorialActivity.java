/*
 * Screen that only shows the tutorial layout. It has no logic beyond setting its content view.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Bundle;

import com.alrefen.kids_learn.R;

public class GameTutorialActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tutorial);
    }
}
