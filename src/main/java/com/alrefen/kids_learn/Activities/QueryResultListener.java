/*
 * Handles a Firestore query run for the championship loading screen. From the first existing
 * document it builds a PlayerProfile and reads the optional games-played and matches-won counts.
 * It then asks the screen to accept a game request with that player's details. Documents that do
 * not exist are logged and skipped, and a failed query does nothing.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrefen.kids_learn.model.PlayerProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

class QueryResultListener implements OnCompleteListener<QuerySnapshot> {
   final ChampionshipLoadingScreen screen;
    QueryResultListener(ChampionshipLoadingScreen cls) {
        screen = cls;
    }
    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.e("jdsfkssddsf", "task is successfull");
            Log.e("jdsfkssddsf", "task result size " + task.getResult().size());
            for (DocumentSnapshot document : task.getResult()) {
                if (document.exists()) {
                    PlayerProfile profileData = document.toObject(PlayerProfile.class);
                    // Counts default to 0 when the document lacks the field, so a player with
                    // neither field is passed 0 played and 0 won.
                    long gamePlayed = 0L;
                    long matWon = 0L;
                    if (document.contains("no_of_game_played")) {
                        gamePlayed = document.getLong("no_of_game_played");

                    }
                    if (document.contains(("no_of_matches_won"))) {
                        matWon = document.getLong("no_of_matches_won");

                    }
                    Log.e("jdsfkssddsf", "accepting the game request");
                    // Argument order matters here: matches won comes before gender, and games
                    // played comes after it.
                    screen.acceptGameRequest(profileData.getUserId(), profileData.getUserName(), profileData.getUserImage(), matWon, profileData.getUserGender(), gamePlayed, profileData.getUserAge());
                    // Stops after the first existing document, so at most one request is accepted
                    // per query result.
                    break;
                } else {
                    Log.e("jdsfkssddsf", "Document not exist ");
                }
            }
        }
    }
}
