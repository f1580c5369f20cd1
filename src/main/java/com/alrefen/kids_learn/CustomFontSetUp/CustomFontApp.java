package com.alrefen.kids_learn.CustomFontSetUp;

import android.app.Application;

import com.alrefen.kids_learn.StorageImageLoader;
import com.facebook.ads.AudienceNetworkAds;

public class CustomFontApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Points the default, monospace and serif typefaces at one bundled font before any
        // activity builds views.
        FontOverrider.setDefaultFont(this, "DEFAULT", "fonts/baveuse.ttf");
        FontOverrider.setDefaultFont(this, "MONOSPACE", "fonts/baveuse.ttf");
        FontOverrider.setDefaultFont(this, "SERIF", "fonts/baveuse.ttf");

        AudienceNetworkAds.initialize(this);
        StorageImageLoader.register(this);
    }
}
