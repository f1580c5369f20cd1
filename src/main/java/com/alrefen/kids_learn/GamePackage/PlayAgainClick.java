/*
 * Opens the activity's level info dialog. It changes no game state itself.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class PlayAgainClick implements View.OnClickListener {
    final NewGameActivity activity;
    PlayAgainClick(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the activity itself to showLevelInfoDialog.
        activity.showLevelInfoDialog(activity);
    }
}
