/*
 * Dismisses the dialog, calls GameUtils.exitToMenu with the hosting activity, and only after that
 * tells the launcher it is closing with code 2. The order is: dialog, menu exit, then launcher
 * close.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrefen.kids_learn.GameUtils;

class ExitToLevelSelectListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;
    final Activity activity;

    ExitToLevelSelectListener(AndroidLauncher launcher, AlertDialog dialog, Activity activity) {
        this.launcher = launcher; this.dialog = dialog; this.activity = activity;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        GameUtils.exitToMenu(activity);
        launcher.onGameClosing(2);
    }
}
