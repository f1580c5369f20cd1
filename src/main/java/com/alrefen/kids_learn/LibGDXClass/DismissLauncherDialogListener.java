package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissLauncherDialogListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    DismissLauncherDialogListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    /**
     * Only dismisses; paused is left as it is and the game is not resumed.
     */
    @Override public void onClick(View v) { dialog.dismiss(); }
}
