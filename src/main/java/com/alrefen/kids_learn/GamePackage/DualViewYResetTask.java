/*
 * Runs 15 seconds after DualViewYDelayTask fires, sets arrowOffset on that task's dual view back
 * to zero, then logs the current dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class DualViewYResetTask implements Runnable {
    final DualViewYDelayTask task;

    DualViewYResetTask(DualViewYDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.arrowOffset = 0 ;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);
    }
}
