/*
 * Completes the accept path begun by AcceptRequestDataListener. Once the write claiming the
 * request succeeds, it opens the online match from the championship loading screen. It hands over
 * the other player's id, name, picture, gender, match counts and age, all read from the outer
 * listener. A failed write does nothing, and this listener does not finish the loading screen.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alrefen.kids_learn.ActivityNavigator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

class GameRequestAcceptedListener implements OnCompleteListener<Void> {
    final DataSnapshot snapshot;
    final AcceptRequestDataListener outer;

    GameRequestAcceptedListener(AcceptRequestDataListener arl, DataSnapshot ds) {
        snapshot = ds;
        outer = arl;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("jdsfkssddsf", "accepted the game request success");
            Log.e("dkfskfssdf", " game request reset success " + snapshot);
            Bundle bundle = new Bundle();
            bundle.putString("other_user_id", outer.userId);
            // is_accepter is false on this path while is_request_accepted_by_system is true;
            // GameRequestResetListener sends is_accepter true instead.
            bundle.putBoolean("is_accepter", false);
            bundle.putString("other_user_name", outer.userName);
            bundle.putString("other_user_pic", outer.userPic);
            bundle.putString("other_user_gender", outer.userGender);
            bundle.putBoolean("is_request_accepted_by_system", true);
            bundle.putLong("no_of_match_played", outer.gamesPlayed);
            bundle.putLong("no_of_match_won_by_user", outer.matchesWon);
            bundle.putLong("user_age", outer.userAge);
            ActivityNavigator.startOnlineMatch(outer.screen, bundle);
        }
    }
}
