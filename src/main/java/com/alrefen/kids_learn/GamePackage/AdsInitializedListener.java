/*
 * Holds a NewGameActivity and receives the ads SDK initialization-complete callback; the callback
 * ignores the status it gets and changes no state.
 */
package com.alrefen.kids_learn.GamePackage;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitializedListener implements OnInitializationCompleteListener {
    final NewGameActivity activity;

    AdsInitializedListener(NewGameActivity activity) { this.activity = activity; }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
