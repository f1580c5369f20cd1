/*
 * Timer task that plays the level-complete sound and reports the level as finished through the
 * game listener.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Ends level 5 3 seconds after its boss crashed into the ship; that boss cannot be shot down.
 */
class BossCrashTask extends Timer.Task {
    final GameScreen gameScreen;

    BossCrashTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.levelCompletedSound.play();
        // Hands score, gems and coins to onNext directly; gameCompleted is not set here.
        gameScreen.gameListener.onNext(gameScreen.score, gameScreen.gemCount, gameScreen.coinCount);
    }
}
