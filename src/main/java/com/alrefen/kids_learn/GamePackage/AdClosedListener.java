/*
 * Ad listener for the dual game that does nothing on load, failure, open, click or leaving the
 * app. When the ad closes while the game-over flag is set, it calls the activity's ad fallback.
 */
package com.alrefen.kids_learn.GamePackage;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final NewDualGameActivity activity;

    AdClosedListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
        // AdWatchClickListener sets this flag before showing the ad.
        if (activity.isGameOverShown) {
            activity.showAdFallback();
        }
    }
}
