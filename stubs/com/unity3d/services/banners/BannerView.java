// Stand-in for Unity Ads 3 SDK: com.unity3d.services.banners.BannerView, a plain view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /**
     * Empty here, while Unity Ads loads a banner into this view.
     */
    public void load() {
    }
}
