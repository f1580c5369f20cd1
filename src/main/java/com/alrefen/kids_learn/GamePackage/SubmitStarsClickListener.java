/*
 * Submit button of the rating dialog in NewDualGameActivity. It routes by the selected star count
 * and adjusts the rate-us counter through addScore.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class SubmitStarsClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final Activity context;
    final AlertDialog dialog;

    SubmitStarsClickListener(NewDualGameActivity activity, Activity context, AlertDialog dialog) {
        this.activity = activity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A rating of 0 means no star was chosen. In that case the dialog stays open and a toast
        // asks the user to pick one.
        if (activity.ratingStars > 0) {
            if (activity.ratingStars <= 3)
                activity.showRateUsDialog(context);
            else if (activity.ratingStars >= 4) {
                activity.submitRatingAndExit(context);
                // Subtracting 999999999 pushes the counter far below -500, which stops the rate-us
                // prompt.
                activity.userSession.addScore(-999999999);
            } else activity.userSession.addScore(-200);

            // Both submit paths clear isPauseDialogShown and then close the dialog.
            activity.isPauseDialogShown = false;
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Select stars before submit", Toast.LENGTH_SHORT).show();
        }
    }
}
