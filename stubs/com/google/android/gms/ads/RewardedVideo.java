// Stand-in for Google Mobile Ads SDK (AdMob, legacy API): the SDK's RewardedVideoAd implementation.
package com.google.android.gms.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedVideo implements RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        MobileAds.MAIN.post(() -> { if (listener != null) listener.onRewardedVideoAdLoaded(); });
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show() {
        if (!loaded) return;
        loaded = false;
        final RewardedVideoAdListener l = listener;
        if (l == null) return;
        // The whole open, reward and close sequence runs in one post with nothing shown, whereas
        // the SDK plays the video between these callbacks.
        MobileAds.MAIN.post(() -> {
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
            l.onRewarded(new RewardItem() {});
            l.onRewardedVideoCompleted();
            l.onRewardedVideoAdClosed();
        });
    }
}
