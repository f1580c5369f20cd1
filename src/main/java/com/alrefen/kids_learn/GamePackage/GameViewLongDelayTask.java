/*
 * When run, schedules a GameViewBResetTask 15 seconds later on a Handler bound to the calling
 * thread, zeroing bonusDamage.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.Handler;

class GameViewLongDelayTask implements Runnable {
    final GameView view;

    GameViewLongDelayTask(GameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new GameViewBResetTask(GameViewLongDelayTask.this), 15000);
    }
}
