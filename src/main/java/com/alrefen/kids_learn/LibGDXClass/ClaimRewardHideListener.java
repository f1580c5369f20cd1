package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ClaimRewardHideListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    ClaimRewardHideListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        launcher.paused = false; dialog.dismiss();
        // Credits coins and diamonds; unlike the other reward listeners, the best score is
        // untouched and the game is not closed: the run starts again, as Play again does (the lost
        // dialog shows only in endless mode), and that resume pays the doubled coins.
        launcher.gameData.setCoins(launcher.gameData.getCoins() + launcher.coinCount);
        launcher.gameData.setDiamonds(launcher.gameData.getDiamonds() + launcher.diamondCount);
        launcher.setPendingCoins(launcher.coinCount, false);
        launcher.topOverlay.setVisibility(View.GONE);
        launcher.restartEndlessGame(AndroidLauncher.currentLevel);
    }
}
