/*
 * Watches a game request for the play-with-friend fragment. Once the snapshot's is_start flag
 * turns true, it reads the other player's id, name, picture and gender. It then clears the request
 * and opens the friend game, passing those details in a Bundle.
 */
package com.alrefen.kids_learn.screens;

import android.os.Bundle;

import com.alrefen.kids_learn.ActivityNavigator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class GameRequestValueListener implements ValueEventListener {
    final PlayWithFriendFragment fragment;

    GameRequestValueListener(PlayWithFriendFragment playWithFriendFragment) {
        this.fragment = playWithFriendFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // Snapshots without data or without is_start are ignored, as is is_start false. The
        // listener stays attached and handles the next change.
        if (dataSnapshot.exists() && dataSnapshot.hasChild("is_start")) {

            boolean isStartGame = (Boolean) dataSnapshot.child("is_start").getValue();
            // The other player's fields are read from usr_ keys. Each is null if its child is
            // absent, and is passed on unchanged.
            String otherUserId = (String) dataSnapshot.child("usr_id").getValue();
            String otherUserName = (String) dataSnapshot.child("usr_name").getValue();
            String otherUserPic = (String) dataSnapshot.child("usr_img").getValue();
            String otherUserGender = (String) dataSnapshot.child("usr_gender").getValue();

            // On start, the listener is detached and this user's entry under game_request is
            // deleted, so one start is acted on only once.
            if (isStartGame) {
                //now start the game


                fragment.gameRequestRef.removeEventListener(fragment.requestListener);
                fragment.gameRequestRef.child("game_request").child("" + fragment.userSession.getUserId()).removeValue();


                Bundle bundle = new Bundle();
                bundle.putBoolean("is_form_global", true);
                bundle.putString("other_user_id", otherUserId);
                bundle.putString("other_user_name", otherUserName);
                bundle.putString("other_user_pic", otherUserPic);
                bundle.putString("other_user_gender", otherUserGender);
                fragment.isJoined = true;
                ActivityNavigator.openFriendGame(fragment.getActivity(), bundle);

            }

        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
