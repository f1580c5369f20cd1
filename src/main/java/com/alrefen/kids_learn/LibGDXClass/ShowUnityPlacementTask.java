/*
 * Runnable that shows the Unity Ads placement fixed at construction, using the launcher as the
 * showing activity.
 */
package com.alrefen.kids_learn.LibGDXClass;

import com.unity3d.ads.UnityAds;

class ShowUnityPlacementTask implements Runnable {
    final AndroidLauncher launcher;
    final String placementId;
    ShowUnityPlacementTask(AndroidLauncher launcher, String placementId) {
        this.launcher = launcher; this.placementId = placementId;
    }
    @Override public void run() { UnityAds.show(launcher, placementId); }
}
