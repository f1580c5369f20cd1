/*
 * Declares the reports from GameScreen that DartGame implements and passes on.
 */
package com.alrefen.kids_learn;

import java.util.Random;

/**
 * What GameScreen reports from the game loop thread. DartGame passes each report on to the activity.
 */
interface GameListener {
    /**
     * Interface fields are implicitly public, static and final, so every user shares this one
     * Random.
     */
    Random random = new Random();

    void onGameOver(long score, int gems, int coins);

    void onLevelComplete();

    void onNext(long score, int gems, int coins);

    void onPause();

    void onShowPuzzle(String sentence);
}
