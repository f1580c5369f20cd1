// Stand-in for Google Mobile Ads SDK (AdMob, legacy API): com.google.android.gms.ads.InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loading always succeeds at once here; the SDK fetches the ad over the network and can
        // report a failure.
        loaded = true;
        MobileAds.MAIN.post(() -> { if (listener != null) listener.onAdLoaded(); });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        final AdListener l = listener;
        if (l == null) return;
        MobileAds.MAIN.post(() -> {
            l.onAdOpened();
            l.onAdClosed();
        });
    }
}
