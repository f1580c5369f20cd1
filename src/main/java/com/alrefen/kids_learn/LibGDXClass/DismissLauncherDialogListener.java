package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

class DismissLauncherDialogListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissLauncherDialogListener(AndroidLauncher launcher, androidx.appcompat.app.AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    /**
     * Only dismisses; paused is left as it is and the game is not resumed.
     */
    @Override public void onClick(View v) { dialog.dismiss(); }
}
