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
        // Charges 50 by passing -50 to addScore; no balance is checked here first.
        activity.userSession.addScore(-50);
        dialog.dismiss();
    }
}
