/*
 * Banks the run's diamonds and coins and raises the best score if it was beaten. It then marks the
 * launcher closing and unpaused and closes the game with code 0.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RewardAndNextLevelListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    RewardAndNextLevelListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        launcher.gameData.setDiamonds(launcher.gameData.getDiamonds() + launcher.diamondCount);
        launcher.gameData.setCoins(launcher.gameData.getCoins() + launcher.coinCount);
        if (launcher.score > launcher.gameData.getBestScore()) launcher.gameData.setBestScore(launcher.score);
        // closing is set before dismiss and onGameClosing, so the flag is already true when the
        // close starts.
        launcher.closing = true; launcher.paused = false;
        dialog.dismiss(); launcher.onGameClosing(0);
    }
}
