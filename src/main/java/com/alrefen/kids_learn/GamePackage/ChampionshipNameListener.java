/*
 * Realtime Database listener that reads the champion_ship_name child of a snapshot. When that
 * child is present, it passes the name and the player-one flag to the activity, which loads that
 * championship's entry. A missing snapshot or a missing child is ignored, and a cancelled listen
 * only logs.
 */
package com.alrefen.kids_learn.GamePackage;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ChampionshipNameListener implements ValueEventListener {
    final NewDualGameActivity activity;
    final boolean isPlayerOne;
    ChampionshipNameListener(NewDualGameActivity activity, boolean isPlayerOne) {
        this.activity = activity;
        this.isPlayerOne = isPlayerOne;
    }
    @Override
    public void onDataChange(DataSnapshot realTimeSnapShot) {
        if(realTimeSnapShot.exists() && realTimeSnapShot.hasChild("champion_ship_name")) {

            // Concatenating with an empty string turns the stored value into text, so a non-string
            // value is passed in its string form.
            String championshipId = "" + realTimeSnapShot.child("champion_ship_name").getValue();

            activity.loadChampionshipEntry(championshipId, isPlayerOne);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Log.e("sdkfjhsdfkfsd","realtime this is errror " + databaseError.getMessage());
    }
}
