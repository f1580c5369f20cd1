/*
 * Timer.Task that, when it fires, clears the GameScreen's ballsFrozen flag so the balls move
 * again, and logs the event.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Lets the balls move again after GameScreen.scheduleFreezeBonus froze them.
 */
class FreezeTask extends Timer.Task {
    final GameScreen gameScreen;

    FreezeTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.ballsFrozen = false;
        Gdx.app.log("ksdfksjfsdff", "freeze ended inside of timer");
    }
}
