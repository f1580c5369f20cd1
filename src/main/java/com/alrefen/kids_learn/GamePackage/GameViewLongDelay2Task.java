/*
 * When run, schedules a GameViewAResetTask 15 seconds later on a Handler bound to the calling
 * thread, zeroing the view's horizontalShift.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class GameViewLongDelay2Task implements Runnable {
    final GameView view;

    GameViewLongDelay2Task(GameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new GameViewAResetTask(GameViewLongDelay2Task.this), 15000);
    }
}
