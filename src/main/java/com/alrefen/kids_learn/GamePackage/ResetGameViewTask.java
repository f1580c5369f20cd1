/*
 * Runnable that sets gameView.dartBitmapIndex back to 0 on whatever thread runs it.
 */
package com.alrefen.kids_learn.GamePackage;

class ResetGameViewTask implements Runnable {
    final GameView gameView;
    ResetGameViewTask(GameView gameView) { this.gameView = gameView; }
    @Override public void run() { gameView.dartBitmapIndex = 0; }
}
