/*
 * Only closes the given AndroidX dialog. Unlike DialogDismissClickListener, it changes no activity
 * flags and does not resume the game.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissListener(NewDualGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
