/*
 * Runs a LevelStartTask on the loading screen's UI thread, so this task can be fired from any
 * thread.
 */
package com.alrefen.kids_learn.GamePackage;

class LoadingScreenTask implements Runnable {
    final GameLoadingScreen screen;

    LoadingScreenTask(GameLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.runOnUiThread(new LevelStartTask(this));
    }
}
