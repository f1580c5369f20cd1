/*
 * When run, posts a DualViewResetTask 500 ms later on a Handler bound to the calling thread's
 * Looper.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class DualViewDelayTask implements Runnable {
    final NewDualGameView view;

    DualViewDelayTask(NewDualGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new DualViewResetTask(DualViewDelayTask.this), 500);
    }
}
