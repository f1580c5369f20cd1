/*
 * Dialog button that closes the dialog and returns home through exitToHome. Unlike the exit
 * button, it leaves the paused flag as it is.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class RestartDialogClick implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final NewGameActivity activity;
    RestartDialogClick(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.exitToHome();
    }
}
