/*
 * Runs 15 seconds after GameViewLongDelayTask fires, sets bonusDamage on that task's GameView back
 * to zero, then logs the current dropSpeed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import com.alrefen.kids_learn.GameConstants;

class GameViewBResetTask implements Runnable {
    final GameViewLongDelayTask task;

    GameViewBResetTask(GameViewLongDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.bonusDamage = 0;
        Log.e("dshkjfsf","reset variable value "+ GameConstants.dropSpeed);

    }
}
