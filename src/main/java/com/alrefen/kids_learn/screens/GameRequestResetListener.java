/*
 * After the joiner's details are written to the game request, opens the friend game as the
 * accepting side. The creator's id, name, image and gender come from the snapshot taken before the
 * write, because the write replaced them.
 */
package com.alrefen.kids_learn.screens;

import android.os.Bundle;
import android.util.Log;

import com.alrefen.kids_learn.ActivityNavigator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

class GameRequestResetListener implements OnCompleteListener<Void> {
    final DataSnapshot snapshot;
    final GameRequestCheckListener listener;

    GameRequestResetListener(GameRequestCheckListener gameRequestCheckListener, DataSnapshot dataSnapshot) {
        this.listener = gameRequestCheckListener;
        this.snapshot = dataSnapshot;
    }

    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("dkfskfssdf", " game request reset success " + this.snapshot);
            Bundle bundle = new Bundle();
            // The keys user_id, user_name, user_image and user_gender hold the creator's fields;
            // they are separate from the usr_ keys the joiner writes.
            bundle.putString("other_user_id", this.snapshot.child("user_id").getValue().toString());
            // Marks this side as the accepter in the bundle passed to
            // ActivityNavigator.openFriendGame.
            bundle.putBoolean("is_accepter", true);
            bundle.putString("other_user_name", this.snapshot.child("user_name").getValue().toString());
            bundle.putString("other_user_pic", this.snapshot.child("user_image").getValue().toString());
            bundle.putString("other_user_gender", this.snapshot.child("user_gender").getValue().toString());
            ActivityNavigator.openFriendGame(this.listener.fragment.getActivity(), bundle);
        }
    }
}
