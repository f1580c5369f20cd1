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
        // Charges 10 by passing -10 to addScore; no balance is checked here first.
        activity.userSession.addScore(-10);
        dialog.dismiss();
    }
}
