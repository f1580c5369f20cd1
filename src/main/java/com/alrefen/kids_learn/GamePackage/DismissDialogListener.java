/*
 * Click handler that only dismisses the AlertDialog it was built with. It does not touch the pause
 * flag or any other game state of NewGameActivity.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) { dialog.dismiss(); }
}
