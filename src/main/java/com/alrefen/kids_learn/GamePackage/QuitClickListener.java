/*
 * Dialog button that works like the continue button. It clears the paused flag, closes the dialog
 * and resumes the game rather than leaving it.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class QuitClickListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final NewGameActivity activity;
    QuitClickListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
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
