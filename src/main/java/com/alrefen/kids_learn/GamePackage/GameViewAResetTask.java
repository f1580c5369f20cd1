/*
 * Runs 15 seconds after GameViewLongDelay2Task fires, sets horizontalShift on that task's GameView
 * back to zero, then logs the current dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class GameViewAResetTask implements Runnable {
    final GameViewLongDelay2Task task;

    GameViewAResetTask(GameViewLongDelay2Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.horizontalShift = 0;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);

    }
}
