/*
 * When run, schedules a DualViewZeroTask 15 seconds later on a Handler bound to the calling
 * thread, zeroing the view's bonusDamage.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class DualViewLongDelayTask implements Runnable {
    final NewDualGameView view;

    DualViewLongDelayTask(NewDualGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new DualViewZeroTask(DualViewLongDelayTask.this), 15000);
    }
}
