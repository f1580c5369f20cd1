/*
 * GameProgress.setSound and setMusic store the constant's value int, not its name.
 */
package com.alrefen.kids_learn;

/** On/off choice of the settings screen; stored as GameConstants.ON / OFF. */
public enum SwitchState {
    ON(GameConstants.ON), OFF(GameConstants.OFF);

    public final int value;

    SwitchState(int value) {
        this.value = value;
    }
}
