// Stand-in for Google Mobile Ads SDK (AdMob, legacy API): com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String appId) {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // Completion is posted at once with an empty status, whereas the SDK first starts its
        // mediation adapters.
        MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** One instance for the whole app, as the SDK has it. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) rewardedVideoAd = new RewardedVideo();
        return rewardedVideoAd;
    }

    /** Only tests call this: a new app process starts with no video. */
    public static void reset() {
        rewardedVideoAd = null;
    }
}
