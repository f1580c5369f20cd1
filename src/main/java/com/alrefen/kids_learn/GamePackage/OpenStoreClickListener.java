/*
 * Click handler tied to an AlertDialog that NewGameActivity shows. It keeps both references so
 * that one click first dismisses the dialog and then calls activity.openStore().
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class OpenStoreClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    OpenStoreClickListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    /**
     * Closes the currency dialog and opens the store on the home screen.
     */
    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.openStore();
    }
}
