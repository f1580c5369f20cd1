/*
 * libGDX Timer task holding its GameScreen. When it fires it sets playerShip.bulletPower back to a
 * fresh getPower() sum, which drops any pickup bonus, and then logs.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Gives the arrows back the power they had before GameScreen.schedulePowerBulletBonus.
 */
class PowerBulletTask extends Timer.Task {
    final GameScreen gameScreen;

    PowerBulletTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.playerShip.bulletPower = gameScreen.playerShip.getPower();
        Gdx.app.log("ksdfksjfsdff", "power bullet ended inside of timer");
    }
}
