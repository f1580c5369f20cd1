package com.alrefen.kids_learn.GamePackage;

class Player1ScoreTask implements Runnable {
    final int coins;
    final NewDualGameActivity activity;
    Player1ScoreTask(NewDualGameActivity activity, int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public void run() {
        // Stores the coins as bonusCoins and shows them. It touches a view, so it must run on the UI
        // thread.
        activity.bonusCoins = coins;
        activity.coinCountView.setText("" + activity.bonusCoins);
    }
}
