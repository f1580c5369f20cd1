package com.alrefen.kids_learn.screens;

import com.alrefen.kids_learn.GameUtils;

class UiRefreshRunnable implements Runnable {
    final ImageLoadRunnable runnable;

    UiRefreshRunnable(ImageLoadRunnable imageLoadRunnable) {
        this.runnable = imageLoadRunnable;
    }

    public void run() {
        this.runnable.imageView.setVisibility(android.view.View.VISIBLE);
    }
}
