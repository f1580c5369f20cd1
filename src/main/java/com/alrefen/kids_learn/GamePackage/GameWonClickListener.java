/*
 * Button on the end-of-game dialog. After a win, the first tap opens the rate-us dialog. Any later
 * tap, or a tap after a loss, closes the dialog, finishes and ends the game, goes home and shows a
 * video ad.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.ActivityNavigator;

class GameWonClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    GameWonClickListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.e("ksdjfdsfsdfds", "is game won " + activity.isGameWon + " is rate us open " + activity.isDialogShown);
        if (activity.isGameWon & !activity.isDialogShown) {
            // Set before the rate-us dialog opens, so the next tap takes the exit branch.
            activity.isDialogShown = true;
            activity.showRateUsDialog(activity);
        } else {
            activity.isPauseDialogShown = false;
            dialog.dismiss();
            activity.markGameFinished();
            activity.endGame();
            ActivityNavigator.navigateToHome(activity);
            activity.showVideoAd();
        }
    }
}
