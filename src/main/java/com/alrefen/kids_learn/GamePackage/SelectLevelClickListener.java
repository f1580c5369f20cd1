/*
 * Closes its dialog and opens the loading screen for the level held in the static
 * NewGameActivity.currentLevel. The same level loads again unless that field was changed somewhere
 * else.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class SelectLevelClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    SelectLevelClickListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.openLoadingScreen(NewGameActivity.currentLevel);
    }
}
