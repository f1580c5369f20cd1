// Stand-in for the StartApp SDK: com.startapp.sdk.adsbase.StartAppSDK (does nothing).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing here, unlike StartApp, which starts its SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
