// Stand-in for Chartboost SDK 8: com.chartboost.sdk.ChartboostBanner, a plain view.
package com.chartboost.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChartboostBanner extends FrameLayout {
    public ChartboostBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ChartboostBannerListener listener) {
    }

    public void cache() {
    }

    /**
     * Shows nothing, unlike the SDK's banner.
     */
    public void show() {
    }
}
