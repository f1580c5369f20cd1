/*
 * Runnable that shows the fixed "video" placement through Unity Ads, using the launcher as the
 * activity.
 */
package com.alrefen.kids_learn.LibGDXClass;

import com.unity3d.ads.UnityAds;

class ShowUnityVideoTask implements Runnable {
    final AndroidLauncher launcher;
    ShowUnityVideoTask(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override public void run() { UnityAds.show(launcher, "video"); }
}
