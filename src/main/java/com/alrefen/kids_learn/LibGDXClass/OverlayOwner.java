/*
 * Keeps the launcher and its dialog so that one click can clear paused, start the rewarded ad and
 * resume both the launcher and dartGame.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class OverlayOwner implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    OverlayOwner(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher; this.dialog = dialog;
    }

    /**
     * Retry with a video: the rewarded ad is shown, the overlay is hidden once the click is done,
     * and the same run goes on.
     */
    @Override public void onClick(View v) {
        launcher.paused = false; dialog.dismiss();
        launcher.showRewardAd();
        // Posted on this thread's looper, so HideOverlayTask runs only after this onClick and the
        // resume calls below have returned.
        new Handler().post(new HideOverlayTask(this));
        launcher.onResume(); launcher.dartGame.resume();
    }
}
