/*
 * Handles the game-over watch-ad button. It either marks and shows the video ad itself or, if the
 * other player's ad is already playing, only shows a progress dialog. The result dialog closes in
 * both cases.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;

class AdWatchClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    AdWatchClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before either branch, so AdClosedListener runs the fallback once the ad closes.
        activity.isGameOverShown = true;
        Log.e("nsdkjfsfksf", "Dual dart game activity isOtherUserAdPlaying " + activity.isOtherUserAdPlaying);
        if (!activity.isOtherUserAdPlaying) {
            activity.markAdPlayed();
            activity.showVideoAd();
        } else {
            activity.progressDialog = GameUtils.createProgressDialog(activity);
        }
        activity.resultDialog.dismiss();
    }
}
