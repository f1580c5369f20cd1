/*
 * Continue button for the game dialog. It clears the paused flag, closes the dialog and asks the
 * activity to resume play.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final NewGameActivity activity;
    ContinueClickListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        dialog.dismiss();
        activity.resumeGame();
    }
}
