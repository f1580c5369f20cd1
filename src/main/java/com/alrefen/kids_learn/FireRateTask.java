/*
 * Timer.Task that copies the player ship's timeBetweenShots back into fireInterval.
 * timeBetweenShots must keep the normal value while the bonus changes only fireInterval.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Gives the ship back its time between shots after GameScreen.scheduleFireRateBonus.
 */
class FireRateTask extends Timer.Task {
    final GameScreen gameScreen;

    FireRateTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.playerShip.fireInterval = gameScreen.playerShip.timeBetweenShots;
        Gdx.app.log("ksdfksjfsdff", "fire rate ended inside of timer");
    }
}
