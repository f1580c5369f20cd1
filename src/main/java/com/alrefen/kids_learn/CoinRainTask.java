/*
 * Timer.Task that, when it fires, clears the coinLimitReached flag on the GameScreen it was given
 * and logs that the coin rain has ended.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Ends the coin rain that GameScreen.scheduleCoinBonus started.
 */
class CoinRainTask extends Timer.Task {
    final GameScreen gameScreen;

    CoinRainTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.coinLimitReached = false;
        Gdx.app.log("ksdfksjfsdff", "coin rain ended inside of timer");
    }
}
