/*
 * Timer task that ends a bullet speed bonus.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Gives the arrows back their speed after GameScreen.scheduleBulletSpeedBonus.
 */
class BulletSpeedTask extends Timer.Task {
    final GameScreen gameScreen;

    BulletSpeedTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        // Sets bulletSpeed back to the ship's arrowSpeed.
        gameScreen.playerShip.bulletSpeed = gameScreen.playerShip.arrowSpeed;
        Gdx.app.log("ksdfksjfsdff", "bullet speed ended inside of timer");
    }
}
