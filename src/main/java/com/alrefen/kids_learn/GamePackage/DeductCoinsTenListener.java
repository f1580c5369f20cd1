package com.alrefen.kids_learn.GamePackage;

import android.app.AlertDialog;
import android.view.View;

class DeductCoinsTenListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    DeductCoinsTenListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // addScore moves the rate-us counter, here down by 10; at -500 or below the prompt stops.
        activity.userSession.addScore(-10);
        dialog.dismiss();
    }
}
