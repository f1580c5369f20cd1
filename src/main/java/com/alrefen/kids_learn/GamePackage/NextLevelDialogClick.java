/*
 * Dialog button that closes the dialog and moves on. Below level 800 it loads the next level, so
 * level 12 opens level 13. At level 800 or above it opens the credits screen.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class NextLevelDialogClick implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final NewGameActivity activity;
    NextLevelDialogClick(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(NewGameActivity.currentLevel < 800) {
            activity.openLoadingScreen(NewGameActivity.currentLevel + 1);
        } else {
            activity.openCreditsScreen();
        }
    }
}
