/*
 * Runs 500 ms after DualViewDelayTask fires, setting the dual view's hitMode and targetUserId back
 * to zero through that task's view, then logs dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class DualViewResetTask implements Runnable {
    final DualViewDelayTask task;

    DualViewResetTask(DualViewDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.hitMode = 0;
        task.view.targetUserId = 0;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);

    }
}
