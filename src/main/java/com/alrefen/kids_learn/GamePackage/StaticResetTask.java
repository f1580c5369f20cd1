/*
 * Sets the shared GameConstants.dropSpeed back to zero 15 seconds after DualViewStaticDelayTask
 * fires, removing the extra fall speed every bubble's update adds.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class StaticResetTask implements Runnable {
    final DualViewStaticDelayTask task;

    StaticResetTask(DualViewStaticDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        GameConstants.dropSpeed = 0 ;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);
    }
}
