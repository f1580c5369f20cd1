package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ResumeAfterDialogListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    ResumeAfterDialogListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // paused is cleared first, then both the activity and dartGame are resumed
        // explicitly.
        launcher.paused = false; dialog.dismiss();
        launcher.onResume(); launcher.dartGame.resume();
    }
}
