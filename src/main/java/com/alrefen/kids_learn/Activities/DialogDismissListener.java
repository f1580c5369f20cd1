/*
 * Closes the AlertDialog it was built with when the view is clicked. It changes no other state in
 * the activity.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final RudraMainActivity activity;
    DialogDismissListener(RudraMainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
