package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DismissAndRefreshListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAndRefreshListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // The dialog is dismissed first, so showLevelCompleteDialog runs with it already closed.
        dialog.dismiss();
        activity.showLevelCompleteDialog(activity);
    }
}
