/*
 * When run, posts a GameViewResetTask 500 ms later on a Handler bound to the calling thread's
 * Looper.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class GameViewDelayTask implements Runnable {
    final GameView view;

    GameViewDelayTask(GameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new GameViewResetTask(GameViewDelayTask.this), 500);
    }
}
