// Stand-in for Unity Ads 3 SDK: com.unity3d.services.banners.UnityBannerSize.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Both sizes are dropped here, unlike Unity's class, which keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
