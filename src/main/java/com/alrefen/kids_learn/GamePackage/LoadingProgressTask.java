/*
 * Applies a new miss count to the running game. It adds a level-scaled penalty, fills the wave
 * gauge, and ends the game once the gauge reaches 100.
 */
package com.alrefen.kids_learn.GamePackage;

class LoadingProgressTask implements Runnable {
    final NewGameActivity activity;
    final int missedBalls;
    LoadingProgressTask(NewGameActivity activity, int missedBalls) {
        this.activity = activity;
        this.missedBalls = missedBalls;
    }

    @Override
    public void run() {
        if (NewGameActivity.gameActive && !activity.endGame) {
            // Each run adds the penalty factor times the level, so a factor of 2 at level 5 adds
            // 10.
            activity.penalty = activity.penalty + ((activity.dataStore.getPenaltyFactor() * NewGameActivity.currentLevel));
            activity.waveLoadingView.setProgressValue(missedBalls * activity.wavePerMiss);
            activity.missedBalls = missedBalls;
            // With a wavePerMiss of 20, five misses give 100 and show game over. gameActive is
            // cleared first, so later runs do nothing.
            if (missedBalls * activity.wavePerMiss >= 100) {
                NewGameActivity.gameActive = false;
                activity.showGameOverDialog(activity);
            }
        }
    }
}
