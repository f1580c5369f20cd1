/*
 * Receives the ad SDK's initialization-complete callback for the dual game screen. It takes no
 * action on the status, so nothing waits on it.
 */
package com.alrefen.kids_learn.GamePackage;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    final NewDualGameActivity activity;
    AdInitListener(NewDualGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
