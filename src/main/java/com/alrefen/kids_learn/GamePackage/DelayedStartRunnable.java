/*
 * Waits 500 ms on a Handler bound to the looper of the thread that runs it, then hands off to
 * DelayedUiPoster.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class DelayedStartRunnable implements Runnable {
    final NewGameActivity activity;

    DelayedStartRunnable(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new DelayedUiPoster(this), 500);
    }
}
