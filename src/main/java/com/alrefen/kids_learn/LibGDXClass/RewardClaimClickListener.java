/*
 * Claim button with the same steps as RewardAndNextLevelListener: add diamondCount and coinCount
 * to the saved totals, store score only if it beats the best, mark closing, unpause, dismiss, and
 * close with code 0.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RewardClaimClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    RewardClaimClickListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        launcher.gameData.setDiamonds(launcher.gameData.getDiamonds() + launcher.diamondCount);
        launcher.gameData.setCoins(launcher.gameData.getCoins() + launcher.coinCount);
        // Example: score 120 against best 100 stores 120; score 100 against best 100 stores
        // nothing.
        if (launcher.score > launcher.gameData.getBestScore()) launcher.gameData.setBestScore(launcher.score);
        launcher.closing = true; launcher.paused = false;
        dialog.dismiss(); launcher.onGameClosing(0);
    }
}
