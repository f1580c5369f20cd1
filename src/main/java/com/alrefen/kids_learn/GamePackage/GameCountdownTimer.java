/*
 * Drives the dual game's clock. Each tick writes the remaining minutes and seconds to the timer
 * text, and on finish it shows the result. While a request is accepted, each tick may also award a
 * random score.
 */
package com.alrefen.kids_learn.GamePackage;

import android.os.CountDownTimer;

import java.util.Random;
import java.util.concurrent.TimeUnit;

class GameCountdownTimer extends CountDownTimer {
    final NewDualGameActivity activity;

    GameCountdownTimer(NewDualGameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.showResultSafely();
        activity.timerText.setText("Game Over!");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are the total seconds minus the whole minutes, so 125000 ms shows "2 : 5"; %d
        // adds no zero padding.
        activity.timerText.setText("" + String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        if (activity.isRequestAccepted) {
            // randomly award a score, more often after many won matches
            Random random = new Random();
            int x = random.nextInt(200);
            int y;
            // A score is added when y < x with x in 0..199. That happens on about 27% of ticks
            // with y in 0..369, and about 17% with y in 0..599.
            if (activity.matchesWon > 20) {
                y = random.nextInt(370);
            } else {
                y = random.nextInt(600);
            }
            if (y < x) {
                activity.addRandomScore();
            }
        }
    }
}
