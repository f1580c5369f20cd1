/*
 * Sets the shared GameConstants.dropSpeed back to zero when run, removing the extra fall speed
 * added in every Bubble and QuestionBubble update.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class StaticResetTaskB implements Runnable {
    final DelayedRestartTask task;

    StaticResetTaskB(DelayedRestartTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        GameConstants.dropSpeed = 0 ;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);
    }
}
