// Stand-in for the StartApp SDK: com.startapp.sdk.adsbase.StartAppAd (does nothing).
package com.startapp.sdk.adsbase;

public class StartAppAd {
    /**
     * Empty here, while StartApp's call turns off its splash ad.
     */
    public static void disableSplash() {
    }
}
