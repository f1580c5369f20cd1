/*
 * Last step of the accept flow in AcceptGameRequest. After GameRequestWriteListener's write of
 * is_start true succeeds, it starts the online match. It passes the requesting player's id, name,
 * picture and gender taken from the activity. A failed write leaves the screen unchanged.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alrefen.kids_learn.ActivityNavigator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

class GameRequestResetListener implements OnCompleteListener<Void> {
    final GameRequestWriteListener outer;
    final DataSnapshot snapshot;

    GameRequestResetListener(GameRequestWriteListener gameRequestWriteListener, DataSnapshot dataSnapshot) {
        outer = gameRequestWriteListener;
        snapshot = dataSnapshot;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("dkfskfssdf", " game request reset success " + snapshot);
            Bundle bundle = new Bundle();
            bundle.putString("other_user_id", outer.request.otherUserId);
            // Marks this side as the accepter, the opposite of the value
            // GameRequestAcceptedListener sends.
            bundle.putBoolean("is_accepter", true);
            bundle.putString("other_user_name", outer.request.otherUserName);
            bundle.putString("other_user_pic", outer.request.otherUserPic);
            bundle.putString("other_user_gender", outer.request.otherUserGender);
            ActivityNavigator.startOnlineMatch(outer.request, bundle);
        }
    }
}
