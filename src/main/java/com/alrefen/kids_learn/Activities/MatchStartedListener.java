/*
 * Watches the game-request node for the championship loading screen and moves into an online match
 * when is_start is present and true. It detaches the screen's requestListener, deletes the user's
 * game_request entry, and marks the match as started. It also cancels the countdown, opens the
 * match screen with the other player's id, name, image and gender, and finishes the loading
 * screen. When this side has already accepted a request through AcceptRequestDataListener, the
 * event is ignored.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alrefen.kids_learn.ActivityNavigator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class MatchStartedListener implements ValueEventListener {
    final ChampionshipLoadingScreen screen;

    MatchStartedListener(ChampionshipLoadingScreen cls) {
        screen = cls;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            if (dataSnapshot.hasChild("is_start")) {
                // requestAccepted is set before AcceptRequestDataListener's write, so this branch
                // does not open a second match screen alongside the one that path opens.
                if (!screen.requestAccepted) {
                    boolean isStart = (Boolean) dataSnapshot.child("is_start").getValue();
                    String oId = (String) dataSnapshot.child("usr_id").getValue();
                    String oName = (String) dataSnapshot.child("usr_name").getValue();
                    String oImage = (String) dataSnapshot.child("usr_img").getValue();
                    String oGender = (String) dataSnapshot.child("usr_gender").getValue();


                    if (isStart) {
                        // Detaching requestListener stops further callbacks from it; the whole
                        // game_request entry for this user is then removed.
                        screen.database.removeEventListener(screen.requestListener);
                        screen.database.child("game_request").child("" + screen.gameProgress.getUserId()).removeValue();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_form_global", true);
                        bundle.putString("other_user_id", oId);
                        bundle.putString("other_user_name", oName);
                        bundle.putString("other_user_pic", oImage);
                        bundle.putString("other_user_gender", oGender);
                        // Setting matchStarted and cancelling the timer keep LoadingCountdownTimer
                        // from calling handleTimeout after the match opens.
                        screen.matchStarted = true;
                        screen.countDownTimer.cancel();
                        ActivityNavigator.startOnlineMatch(screen, bundle);
                        screen.finish(); // Close loading screen
                        Runtime.getRuntime().gc(); // for clearing the unnecessary memory
                    }
                }
            }
        }
    }



    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
