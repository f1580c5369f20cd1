/*
 * Next-level button: marks the launcher closing and unpaused, dismisses the dialog, calls onResume
 * directly, then onGameClosing(0). Unlike the reward listeners, it credits no coins, diamonds or
 * score.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class StartNextLevelListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    StartNextLevelListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        launcher.closing = true; launcher.paused = false;
        dialog.dismiss(); launcher.onResume();
        launcher.onGameClosing(0);
    }
}
