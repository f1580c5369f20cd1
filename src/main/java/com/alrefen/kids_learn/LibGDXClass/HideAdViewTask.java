/*
 * Runnable form of the same step: sets instructionLayout to GONE, so it must run on the UI thread.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

class HideAdViewTask implements Runnable {
    final AndroidLauncher launcher;
    HideAdViewTask(AndroidLauncher launcher) { this.launcher = launcher; }
    @Override public void run() { launcher.instructionLayout.setVisibility(View.GONE); }
}
