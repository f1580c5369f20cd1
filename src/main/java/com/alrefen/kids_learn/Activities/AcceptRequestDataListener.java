/*
 * Reacts to data on a game-request node for the championship loading screen. When the node exists
 * and its is_start child is false, it claims the request by writing is_start true plus the profile
 * fields captured at construction under game_request/<screen user id>/<requestKey>. The
 * constructor keeps the other player's profile, match counts and age. GameRequestAcceptedListener
 * can then forward them once the write completes. Setting requestAccepted on the screen makes
 * MatchStartedListener skip its own handling of the start event.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class AcceptRequestDataListener implements ValueEventListener {
    final String userId;
    final String userName;
    final String userPic;
    final String userGender;
    final DatabaseReference reference;
    /**
     * The counts come from the player's Firestore document; QueryResultListener passes 0 when a
     * count field is missing.
     */
    final long gamesPlayed;
    final long matchesWon;
    final long userAge;
    final ChampionshipLoadingScreen screen;

    AcceptRequestDataListener(ChampionshipLoadingScreen cls, String uId, String uName, String pic, String
                              gender, DatabaseReference dbRef, long gamePlayed,
                              long matWon, long age) {
        screen = cls;
        userId = uId;
        userName = uName;
        userPic = pic;
        userGender = gender;
        reference = dbRef;
        gamesPlayed = gamePlayed;
        matchesWon = matWon;
        userAge = age;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Log.e("jdsfkssddsf", "fetching data error " + databaseError.getMessage());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing node is only logged; nothing is written and no match opens.
        if (dataSnapshot.exists()) {
            Log.e("jdsfkssddsf", " global data " + dataSnapshot);
            if (dataSnapshot.hasChild("is_start")) {
                // Only a false is_start claims the request; a true value means it was already
                // taken, and the method does nothing.
                if ((!(Boolean) dataSnapshot.child("is_start").getValue())) {
                    HashMap<String, Object> gameData = new HashMap<String, Object>();
                    gameData.put("is_start", true);
                    gameData.put("usr_id", userId);
                    gameData.put("usr_name", userName);
                    gameData.put("usr_img", userPic);
                    gameData.put("usr_gender", userGender);
                    // Set before the asynchronous write is issued, so the flag is already true
                    // while the write is pending.
                    screen.requestAccepted = true;
                    Log.e("jdsfkssddsf", "set accepting the game request");

                    // The match screen opens only from the completion listener, after this write
                    // succeeds; a failed write leaves the loading screen as it is.
                    reference. child("game_request").child("" + screen.gameProgress.getUserId())
                            .child(screen.requestKey).setValue(gameData)
                            .addOnCompleteListener(new GameRequestAcceptedListener(this, dataSnapshot));
                }

            }
        } else {
            Log.e("jdsfkssddsf", " data not exist global data " + dataSnapshot);
        }

    }






}
