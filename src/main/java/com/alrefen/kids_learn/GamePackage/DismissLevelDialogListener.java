/*
 * Closes the level dialog it was created with when clicked. The game is neither resumed nor
 * changed, so whatever state the activity holds stays as it is.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DismissLevelDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissLevelDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) { dialog.dismiss(); }
}
