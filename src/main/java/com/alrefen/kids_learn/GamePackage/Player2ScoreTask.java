package com.alrefen.kids_learn.GamePackage;

class Player2ScoreTask implements Runnable {
    final int score;
    final NewDualGameActivity activity;
    Player2ScoreTask(NewDualGameActivity activity, int score) {
        this.activity = activity;
        this.score = score;
    }
    @Override
    public void run() {
        // Stores the score as diamondCount and shows it. It touches a view, so it must run on the
        // UI thread.
        activity.diamondCount = score;
        activity.diamondCountView.setText("" + activity.diamondCount);
    }
}
