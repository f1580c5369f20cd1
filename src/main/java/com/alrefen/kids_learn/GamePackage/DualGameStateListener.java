/*
 * Listens to the shared realtime node of a two-player match and copies its state into the
 * activity. That state covers the other side's ad flag, the game-over lock, play-again requests
 * and the opponent's score. Each side writes only its own score key, so this listener reads
 * score_1 on the accepter's device and score_2 on the other device. DualScoreUpdateTask writes the
 * opposite keys. If the node exists without is_start and the request has not been accepted, the
 * exit dialog is shown.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class DualGameStateListener implements ValueEventListener {
    final NewDualGameActivity activity;
    DualGameStateListener(NewDualGameActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDataChange(DataSnapshot realTimeSnapShot) {
        if(realTimeSnapShot.exists()) {
            if(realTimeSnapShot.hasChild("is_start")) {
                // The cast expects is_start to hold a boolean, which the Realtime Database returns
                // as Boolean.
                boolean isGameOn = (boolean)realTimeSnapShot.child("is_start").getValue();

                if(realTimeSnapShot.hasChild("is_ad_played")) {
                    activity.isOtherUserAdPlaying = (boolean)realTimeSnapShot.child("is_ad_played")
                            .getValue();
                }

                // The lock is copied before the score check below, so a game-over in the same
                // snapshot already blocks the score update.
                if(realTimeSnapShot.hasChild("is_game_over")) {
                    activity.isScoreLocked = (boolean)(realTimeSnapShot.child("is_game_over")
                            .getValue());
                }

                if(realTimeSnapShot.hasChild("is_play_again"))
                {
                    boolean playAgain = (boolean)(realTimeSnapShot.child("is_play_again")
                            .getValue());
                    // A restart runs on every snapshot in which is_play_again is true, and
                    // lastActionTime is reset to the current time.
                    if(playAgain)
                    {
                        activity.restartGame();
                        activity.lastActionTime = System.currentTimeMillis();
                    }
                }

                Log.e("jkfhsfsdf","this is document " + realTimeSnapShot);
                Log.e("jkfhsfsdf","isStart " + isGameOn + " isGameOver " + activity.isScoreLocked);

                // Scores are copied only while the game is on and the lock is clear.
                if(isGameOn && !activity.isScoreLocked) {
                    if(activity.isAccepter) {
                        if(realTimeSnapShot.hasChild("score_1")) {
                            // The Realtime Database returns whole numbers as Long, so the value is
                            // narrowed to int for the score field.
                            Long scoreValue = (Long)realTimeSnapShot.child("score_1")
                                    .getValue();
                            Log.e("sdjsdffskf","this is next move value " + scoreValue);
                            activity.firstScoreView.setText("Score : " + scoreValue);
                            activity.firstScore = (int)scoreValue.longValue();
                        }
                    } else {
                        if(realTimeSnapShot.hasChild("score_2")) {
                            Long scoreValue = (Long)realTimeSnapShot.child("score_2")
                                    .getValue();
                            Log.e("sdjsdffskf","this is next move value " + scoreValue);
                            activity.secondScoreView.setText("Score : " + scoreValue);
                            activity.secondScore = (int)scoreValue.longValue();
                        }
                    }
                }
            } else if(!activity.isRequestAccepted) {
                activity.showExitDialog(activity);
            }
        }
    }
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {}
}
