/*
 * Application start-up code that runs before any activity is created. It maps the DEFAULT,
 * MONOSPACE and SERIF typeface slots to one bundled font and starts the Audience Network ads SDK.
 * It also registers a Glide loader ahead of the others, so Firebase Storage references can be
 * loaded as images.
 */
package com.alrefen.kids_learn.CustomFontSetUp;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class CustomFontApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FontOverrider.setDefaultFont(this, "DEFAULT", "fonts/baveuse.ttf");
        FontOverrider.setDefaultFont(this, "MONOSPACE", "fonts/baveuse.ttf");
        FontOverrider.setDefaultFont(this, "SERIF", "fonts/baveuse.ttf");

        AudienceNetworkAds.initialize(this);
        Glide.get(this).getRegistry().prepend(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
