/*
 * Stores the new score and shows it in scoreText, but only while NewGameActivity.gameActive is
 * true; otherwise the update is dropped. It sets a TextView, so it belongs on the UI thread.
 */
package com.alrefen.kids_learn.GamePackage;

class ScoreTextUpdater2 implements Runnable {
    final NewGameActivity activity;
    final int score;

    ScoreTextUpdater2(NewGameActivity activity, int score) {
        this.activity = activity;
        this.score = score;
    }

    @Override
    public void run() {
        if (NewGameActivity.gameActive) {
            activity.score = score;
            activity.scoreText.setText(activity.score +"");
        }
    }
}
