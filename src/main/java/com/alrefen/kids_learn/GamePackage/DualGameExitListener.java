/*
 * Handles the exit control of a two-player game. When the game is won, no dialog has been shown
 * yet and progress is above -500, it shows the exit dialog once. Otherwise it removes the game
 * listener, ends and marks the game finished, opens home and shows a video ad.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

import com.alrefen.kids_learn.ActivityNavigator;

class DualGameExitListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    DualGameExitListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting isDialogShown below makes a second click take the exit branch.
        if (activity.isGameWon& !activity.isDialogShown&&activity.userSession.getProgress() > -500) {
            activity.isDialogShown =true;
            activity.showExitDialog(activity);
        }else {
            activity.isExitShown = true;
            activity.gameRef.removeEventListener(activity.gameListener);
            activity.endGame();
            activity.markGameFinished();
            ActivityNavigator.openHome(activity);
            activity.showVideoAd();
        }
    }
}
