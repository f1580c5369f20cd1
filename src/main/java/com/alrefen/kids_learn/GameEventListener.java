/*
 * Declares the callbacks DartGame sends. Game over calls onSuccessMessage, stop calls
 * onFailureMessage, pause calls onScoreUpdate, a level end calls onScoreSaved or
 * onGameScoreChanged, and a puzzle calls onShotRequired.
 */
package com.alrefen.kids_learn;

/**
 * The game's messages to the activity that hosts it (AndroidLauncher). They arrive on the game loop thread.
 */
public interface GameEventListener {
    void onSuccessMessage(long score, int diamonds, int coins);

    void onFailureMessage();

    void onScoreUpdate(long score, int diamonds, int coins);

    void onScoreSaved(long score, int diamonds, int coins);

    void onShotRequired(String shotRequired);

    void onGameScoreChanged(long newScore, int diamond, int coin);
}
