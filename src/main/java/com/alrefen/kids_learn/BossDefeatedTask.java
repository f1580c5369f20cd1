/*
 * Timer task that marks the current level as complete once a boss is beaten.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Completes a boss level 3 seconds after the boss was shot down, as a solved puzzle completes
 * any other level.
 */
class BossDefeatedTask extends Timer.Task {
    final GameScreen gameScreen;

    BossDefeatedTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        // If the level was already complete, the sound is not played a second time.
        if (!gameScreen.gameCompleted) {
            gameScreen.levelCompletedSound.play();
        }
        // Set every time, so a completed level stays completed.
        gameScreen.gameCompleted = true;
    }
}
