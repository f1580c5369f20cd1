/*
 * Runs 15 seconds after DualViewLongDelayTask fires, clears bonusDamage on that task's dual view
 * back to zero, then logs the current dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class DualViewZeroTask implements Runnable {
    final DualViewLongDelayTask task;

    DualViewZeroTask(DualViewLongDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.bonusDamage = 0;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);

    }
}
