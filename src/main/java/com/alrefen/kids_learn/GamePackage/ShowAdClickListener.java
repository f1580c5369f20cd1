/*
 * Dialog button that clears the paused flag, closes the dialog and shows the rewarded video only
 * if one has loaded. If no video has loaded, the dialog just closes.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class ShowAdClickListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final NewGameActivity activity;
    ShowAdClickListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.paused = false;
        dialog.dismiss();

        if(activity.rewardedVideoAd.isLoaded()) {
            activity.rewardedVideoAd.show();
        }
    }
}
