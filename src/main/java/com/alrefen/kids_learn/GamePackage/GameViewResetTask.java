/*
 * Runs 500 ms after GameViewDelayTask fires, setting specialMode and specialBallId on that task's
 * GameView back to zero, then logs the current dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class GameViewResetTask implements Runnable {
    final GameViewDelayTask task;

    GameViewResetTask(GameViewDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.specialMode = 0;
        task.view.specialBallId = 0;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);
    }
}
