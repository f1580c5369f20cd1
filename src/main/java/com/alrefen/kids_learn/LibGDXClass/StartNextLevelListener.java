package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

class StartNextLevelListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final androidx.appcompat.app.AlertDialog dialog;

    StartNextLevelListener(AndroidLauncher launcher, androidx.appcompat.app.AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // Flags are set, the dialog is closed and onResume is called before onGameClosing(0)
        // starts closing.
        launcher.closing = true; launcher.paused = false;
        dialog.dismiss(); launcher.onResume();
        launcher.onGameClosing(0);
    }
}
