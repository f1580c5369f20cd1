// Stand-in for Chartboost SDK 8: com.chartboost.sdk.Chartboost (nothing is ever cached; show does nothing).
package com.chartboost.sdk;

import android.content.Context;

public class Chartboost {
    /**
     * Only YES_BEHAVIORAL exists here; the SDK's enum also has NO_BEHAVIORAL and UNKNOWN.
     */
    public enum CBPIDataUseConsent {
        YES_BEHAVIORAL(1);

        private final int value;

        CBPIDataUseConsent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static CBPIDataUseConsent consent = CBPIDataUseConsent.YES_BEHAVIORAL;

    public static CBPIDataUseConsent getPIDataUseConsent() {
        return consent;
    }

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent value) {
        consent = value;
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
    }

    public static void setShouldPrefetchVideoContent(boolean value) {
    }

    public static void setShouldRequestInterstitialsInFirstSession(boolean value) {
    }

    public static void setAutoCacheAds(boolean value) {
    }

    public static void cacheRewardedVideo(String location) {
    }

    public static void cacheInterstitial(String location) {
    }

    public static boolean hasRewardedVideo(String location) {
        return false;
    }

    public static void showRewardedVideo(String location) {
    }

    public static boolean hasInterstitial(String location) {
        return false;
    }

    public static void showInterstitial(String location) {
    }

    /**
     * Always false here, so back presses go on to the activity.
     */
    public static boolean onBackPressed() {
        return false;
    }
}
