/*
 * Dialog button for continuing a game by paying coins. It subtracts CONTINUE_COST from the stored
 * coins, closes the dialog and resumes the game.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ResumeDialogClick implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final NewGameActivity activity;
    ResumeDialogClick(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        activity.dataStore.setCoins(activity.dataStore.getCoins() - com.alrefen.kids_learn.GameConstants.CONTINUE_COST);
        dialog.dismiss();
        // onResume is called directly here, followed by resumeAfterVideoAd, in that order.
        activity.onResume();
        activity.resumeAfterVideoAd();
    }
}
