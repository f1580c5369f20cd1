/*
 * Resume button of the pause dialog. It clears the pause-dialog flag and closes the dialog, so
 * both are done before resumeGame runs.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    DialogDismissClickListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.isPauseDialogShown = false;
        dialog.dismiss();
        activity.resumeGame();
    }
}
