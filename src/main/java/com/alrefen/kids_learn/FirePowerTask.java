/*
 * Timer.Task that, when it fires, sets the shared GameScreen's firePowerOn back to false and logs
 * that the fire power has ended.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;

/**
 * Ends the fire power that GameScreen.scheduleFirePowerBonus turned on.
 */
class FirePowerTask extends Timer.Task {
    final GameScreen gameScreen;

    FirePowerTask(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        gameScreen.firePowerOn = false;
        Gdx.app.log("ksdfksjfsdff", "fire power ended inside of timer");
    }
}
