/*
 * When run, schedules a StaticResetTask 15 seconds later on a Handler bound to the calling thread;
 * that task zeroes the shared GameConstants.dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class DualViewStaticDelayTask implements Runnable {
    final NewDualGameView view;

    DualViewStaticDelayTask(NewDualGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new StaticResetTask(DualViewStaticDelayTask.this), 15000);
    }
}
