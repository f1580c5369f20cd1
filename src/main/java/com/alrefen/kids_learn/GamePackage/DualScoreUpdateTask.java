/*
 * Adds points to the local score and publishes the new total to the shared game node. Nothing
 * changes while the game-over lock is set.
 */
package com.alrefen.kids_learn.GamePackage;

import java.util.HashMap;

class DualScoreUpdateTask implements Runnable {
    final int points;
    final NewDualGameActivity activity;

    DualScoreUpdateTask(NewDualGameActivity activity, int points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void run()
    {
        if (activity.isScoreLocked) return;
        activity.currentScore += points;
        HashMap<String, Object> updateMap1 = new HashMap<>();
        // The accepter owns score_2 and the other side owns score_1. DualGameStateListener reads
        // the opposite key on each device.
        if (activity.isAccepter) {
            activity.secondScore = activity.currentScore;
            activity.secondScoreView.setText("Score : " + activity.currentScore);
            updateMap1.put("score_2", activity.currentScore);
        } else {
            activity.firstScore = activity.currentScore;
            activity.firstScoreView.setText("Score : " + activity.currentScore);
            updateMap1.put("score_1", activity.currentScore);
        }
        // updateChildren changes only these keys. Writing is_start as true and both end flags as
        // false marks the match as running.
        updateMap1.put("is_start", true);
        updateMap1.put("is_play_again", false);
        updateMap1.put("is_game_over", false);
        activity.gameRef.updateChildren(updateMap1);
    }
}
