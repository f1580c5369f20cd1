/*
 * When run, this task schedules a StaticResetTaskB that wraps it to run 15000 ms later, on the
 * calling thread's looper.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class DelayedRestartTask implements Runnable {
    final GameView gameView;
    DelayedRestartTask(GameView gameView) { this.gameView = gameView; }
    @Override public void run() { new Handler().postDelayed(new StaticResetTaskB(this), 15000); }
}
