/*
 * Opens the activity's pause dialog. It changes no game state itself.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class NextLevelClick implements View.OnClickListener {
    final NewGameActivity activity;
    NextLevelClick(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the activity itself to showPauseDialog.
        activity.showPauseDialog(activity);
    }
}
