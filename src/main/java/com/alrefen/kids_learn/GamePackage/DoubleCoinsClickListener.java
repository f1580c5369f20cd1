/*
 * Handles the double-coins button. It shows a rewarded video at most once for each flag array and
 * records which coin amount the reward applies to.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class DoubleCoinsClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    /**
     * One-element array shared with the caller, so a flag set here persists across clicks; only
     * index 0 is read.
     */
    final boolean[] doubleFlags;
    final int coinIndex;
    final Activity context;

    DoubleCoinsClickListener(NewGameActivity activity, boolean[] doubleFlags, int coinIndex, Activity context) {
        this.activity = activity; this.doubleFlags = doubleFlags;
        this.coinIndex = coinIndex; this.context = context;
    }

    @Override public void onClick(View v) {
        Log.e("ksdfjhjsdfsd", "show coin double click");
        if (!doubleFlags[0]) {
            if (activity.rewardedVideoAd.isLoaded()) {
                // The flag is set before show(), so a second click while the ad plays takes the
                // toast branch.
                doubleFlags[0] = true;
                activity.rewardedVideoAd.show();
                activity.pendingReward = coinIndex;
            } else {
                // If no ad is ready, a load is requested and the flag stays false, so a later
                // click can try again.
                activity.loadRewardedAd();
            }
        } else {
            Toast.makeText(context, "Already doubled the coins", Toast.LENGTH_SHORT).show();
        }
    }
}
