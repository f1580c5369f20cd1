// Stand-in for Unity Ads 3 SDK: com.unity3d.ads.UnityAds (no ad is ever ready; show does nothing).
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { }

    public enum UnityAdsError { }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }

    public static void addListener(IUnityAdsListener listener) {
    }

    /**
     * Always false here, while Unity Ads reports whether the placement has an ad loaded.
     */
    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
