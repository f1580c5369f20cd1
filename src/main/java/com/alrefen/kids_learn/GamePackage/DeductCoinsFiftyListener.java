package com.alrefen.kids_learn.GamePackage;

import android.app.AlertDialog;
import android.view.View;

class DeductCoinsFiftyListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    DeductCoinsFiftyListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // addScore moves the rate-us counter, here down by 50; at -500 or below the prompt stops.
        activity.userSession.addScore(-50);
        dialog.dismiss();
    }
}
