/*
 * Runnable that may run on any thread and hands its work to the main thread by posting a
 * UiRefreshRunnable, which receives this object and so the owner fragment and the target
 * ImageView.
 */
package com.alrefen.kids_learn.screens;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

class ImageLoadRunnable implements Runnable {
    final FrontScreenFragment owner;

    final ImageView imageView;

    ImageLoadRunnable(FrontScreenFragment frontScreenFragment, ImageView imageView) {
        this.owner = frontScreenFragment;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new UiRefreshRunnable(this));
    }
}
