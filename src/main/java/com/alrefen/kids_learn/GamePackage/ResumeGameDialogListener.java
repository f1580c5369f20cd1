/*
 * Resume button of a dialog. It clears paused, closes the dialog, then calls the activity's
 * onResume directly, so the resume logic runs without any lifecycle change.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ResumeGameDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ResumeGameDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        activity.paused = false; dialog.dismiss(); activity.onResume();
    }
}
