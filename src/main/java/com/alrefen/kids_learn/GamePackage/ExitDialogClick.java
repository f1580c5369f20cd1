/*
 * Exit button for the game dialog. It clears the paused flag, closes the dialog and then leaves
 * the game through exitToHome.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ExitDialogClick implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    ExitDialogClick(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        dialog.dismiss();
        activity.exitToHome();
    }
}
