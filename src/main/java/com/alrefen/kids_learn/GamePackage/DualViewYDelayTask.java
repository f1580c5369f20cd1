/*
 * When run, schedules a DualViewYResetTask 15 seconds later on a Handler bound to the calling
 * thread, which zeroes the view's arrowOffset.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class DualViewYDelayTask implements Runnable {
    final NewDualGameView view;

    DualViewYDelayTask(NewDualGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new DualViewYResetTask(DualViewYDelayTask.this), 15000);
    }
}
