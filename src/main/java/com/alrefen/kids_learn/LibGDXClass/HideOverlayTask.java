/*
 * Reaches the launcher through the OverlayOwner and hides its topOverlay with GONE; like any view
 * change, this must run on the UI thread.
 */
package com.alrefen.kids_learn.LibGDXClass;

import android.view.View;

class HideOverlayTask implements Runnable {
    final OverlayOwner overlay;
    HideOverlayTask(OverlayOwner overlay) { this.overlay = overlay; }
    @Override public void run() { overlay.launcher.topOverlay.setVisibility(View.GONE); }
}
