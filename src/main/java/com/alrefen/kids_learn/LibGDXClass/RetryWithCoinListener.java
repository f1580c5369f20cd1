/*
 * Keeps the launcher and its dialog; one click charges gems through launcher.gameData, clears
 * paused, closes the dialog and resumes both the launcher and dartGame.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrefen.kids_learn.GameConstants;

class RetryWithCoinListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    RetryWithCoinListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    /**
     * Retry for gems: RETRY_GEM_COST gems are paid (the button shows only when they are held),
     * then the same run goes on.
     */
    @Override public void onClick(View v) {
        // Read, subtract, write. If RETRY_GEM_COST were 5, 12 gems would leave 7. The charge is
        // stored before the game resumes.
        launcher.gameData.setGems(launcher.gameData.getGems() - GameConstants.RETRY_GEM_COST);
        launcher.paused = false; dialog.dismiss();
        launcher.onResume(); launcher.dartGame.resume();
    }
}
