/*
 * Runnable wrapping Chartboost.showInterstitial for the "Default" location, so the call can be
 * posted to a Handler or thread.
 */
package com.alrefen.kids_learn.LibGDXClass;

import com.chartboost.sdk.Chartboost;

class ShowInterstitialTask implements Runnable {
    final AndroidLauncher launcher;

    ShowInterstitialTask(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Chartboost.showInterstitial("Default");
    }
}
