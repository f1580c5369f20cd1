/*
 * Continue button after a level. It banks the run's diamonds and coins, keeps the higher best
 * score, clears the overlay and the pause state, shows an interstitial, then reloads play at
 * currentLevel.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class LevelCompleteListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    LevelCompleteListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        launcher.gameData.setDiamonds(launcher.gameData.getDiamonds() + launcher.diamondCount);
        launcher.gameData.setCoins(launcher.gameData.getCoins() + launcher.coinCount);
        // The best score only rises; a score equal to the stored best leaves it unchanged.
        if (launcher.score > launcher.gameData.getBestScore()) launcher.gameData.setBestScore(launcher.score);
        launcher.onResume(); launcher.topOverlay.setVisibility(View.GONE);
        launcher.showInterstitialAd(); launcher.paused = false;
        dialog.dismiss();
        // Endless mode restarts the endless game at currentLevel; otherwise changeLevel receives
        // currentLevel.
        if (launcher.startEndLess) launcher.restartEndlessGame(AndroidLauncher.currentLevel);
        else launcher.changeLevel(AndroidLauncher.currentLevel);
    }
}
