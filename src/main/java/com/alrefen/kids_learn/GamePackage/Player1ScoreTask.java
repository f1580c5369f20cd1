package com.alrefen.kids_learn.GamePackage;

class Player1ScoreTask implements Runnable {
    final int score;
    final NewDualGameActivity activity;
    Player1ScoreTask(NewDualGameActivity activity, int score) {
        this.activity = activity;
        this.score = score;
    }

    @Override
    public void run() {
        // Stores the score as bonusCoins and shows it. It touches a view, so it must run on the UI
        // thread.
        activity.bonusCoins = score;
        activity.coinCountView.setText("" + activity.bonusCoins);
    }
}
