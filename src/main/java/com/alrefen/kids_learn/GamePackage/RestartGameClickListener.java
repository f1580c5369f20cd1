/*
 * Click handler that clears the activity's paused flag before calling exitToHome, so paused is
 * already false when exitToHome runs.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class RestartGameClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    RestartGameClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        activity.exitToHome();
    }
}
