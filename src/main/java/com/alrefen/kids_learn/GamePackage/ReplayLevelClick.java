/*
 * Dialog button that clears the paused flag, closes the dialog and reloads the current level
 * through the loading screen. For example, level 7 opens level 7 again.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ReplayLevelClick implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    ReplayLevelClick(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        dialog.dismiss();
        activity.openLoadingScreen(NewGameActivity.currentLevel);
    }
}
