/*
 * Click handler that closes its AlertDialog and then asks NewGameActivity to show an interstitial
 * ad, so the ad is requested after the dialog is already gone.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class DismissAndReloadListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAndReloadListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity; this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.showInterstitialAd();
    }
}
