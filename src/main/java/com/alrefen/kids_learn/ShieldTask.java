/*
 * libGDX Timer task that clears the static GameScreen.shieldActive flag, so later hits reach
 * Shooter.takeHit's life and game-over checks.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Ends the shield that GameScreen.enableShield turned on.
 */
class ShieldTask extends Timer.Task {
    final GameScreen gameScreen;

    ShieldTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        GameScreen.shieldActive = false;
        Gdx.app.log("dsfkhsjdfksfdsfd", "disabled shield inside of timer " + GameScreen.shieldActive);
    }
}
