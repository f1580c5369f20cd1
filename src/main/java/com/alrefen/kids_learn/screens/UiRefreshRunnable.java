/*
 * Sets the imageView of its ImageLoadRunnable to VISIBLE; because this changes a view, it must run
 * on the UI thread.
 */
package com.alrefen.kids_learn.screens;

class UiRefreshRunnable implements Runnable {
    final ImageLoadRunnable runnable;

    UiRefreshRunnable(ImageLoadRunnable imageLoadRunnable) {
        this.runnable = imageLoadRunnable;
    }

    public void run() {
        this.runnable.imageView.setVisibility(android.view.View.VISIBLE);
    }
}
