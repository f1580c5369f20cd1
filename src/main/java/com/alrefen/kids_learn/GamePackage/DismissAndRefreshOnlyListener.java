/*
 * Click handler tied to one NewGameActivity and one androidx AlertDialog. A click hands control
 * back to the activity's level-complete flow, passing the same activity object both as the
 * receiver and as the argument.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DismissAndRefreshOnlyListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAndRefreshOnlyListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // Same steps as DismissAndRefreshListener: dismiss first, then showLevelCompleteDialog on the
        // activity.
        dialog.dismiss();
        activity.showLevelCompleteDialog(activity);
    }
}
