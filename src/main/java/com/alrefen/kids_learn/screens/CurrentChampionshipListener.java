/*
 * Reads the current championship name from the realtime database. If a name is present, it queries
 * Firestore for that championship's dart_game players and hands the results to
 * RankingQueryListener, which fills RankingListFragment.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.Query;

class CurrentChampionshipListener implements ValueEventListener {
    final RankingListFragment fragment;

    CurrentChampionshipListener(RankingListFragment rankingListFragment) {
        this.fragment = rankingListFragment;
    }

    public void onCancelled(DatabaseError databaseError) {
        Log.e("sdkfjhsdfkfsd", "realtime this is errror " + databaseError.getMessage());
    }

    public void onDataChange(DataSnapshot dataSnapshot) {
        // Without a champion_ship_name child, no Firestore query is made and RankingQueryListener
        // is never reached.
        if (dataSnapshot.exists() && dataSnapshot.hasChild("champion_ship_name")) {
            // Rows are sorted by matches won, with ties broken by current score, both descending,
            // and capped at 25; the name value becomes a document id through string concatenation.
            this.fragment.firestore.collection("GameChampionships").document(dataSnapshot.child("champion_ship_name").getValue() + "").collection("dart_game").orderBy("no_of_matches_won", Query.Direction.DESCENDING).orderBy("current_score", Query.Direction.DESCENDING).limit(25).get().addOnCompleteListener(new RankingQueryListener(this)).addOnFailureListener(new FailureLogger(this));
        }
    }
}
