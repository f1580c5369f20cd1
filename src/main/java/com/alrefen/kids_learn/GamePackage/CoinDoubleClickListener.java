/*
 * Lets the player double a coin bonus once by watching a rewarded ad. The one-element doubled
 * array is passed in by reference, so the once-only flag is shared with whoever created the
 * listener.
 */
package com.alrefen.kids_learn.GamePackage;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CoinDoubleClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final boolean[] doubled;
    final int bonus;
    final Activity toastContext;

    CoinDoubleClickListener(NewDualGameActivity activity, boolean[] doubled, int bonus, Activity toastContext) {
        this.activity = activity;
        this.doubled = doubled;
        this.bonus = bonus;
        this.toastContext = toastContext;
    }

    @Override
    public void onClick(View view) {
        Log.e("ksdfjhjsdfsd", "show coin double click");
        if (!doubled[0]) {
            // With no ad loaded, the tap only starts a load and doubled stays false, so a later
            // tap can retry.
            if (activity.rewardedAd.isLoaded()) {
                doubled[0] = true;
                activity.rewardedAd.show();
                activity.pendingCoins = bonus;
            } else {
                activity.loadRewardedAd();
            }
        } else
            Toast.makeText(toastContext, "Already doubled the coins", Toast.LENGTH_SHORT).show();
    }
}
