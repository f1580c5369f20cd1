/*
 * Decides whether AcceptGameRequest can still take a game request when the node's data arrives. If
 * is_start is still false, it writes is_start true and this user's id, name, image and gender from
 * GameProgress under game_request/<other user id>/<requestKey>. GameRequestResetListener then
 * opens the match once that write succeeds. Any other state switches the screen to the same
 * expired display used by GameRequestStatusListener: a missing node, a missing is_start, or a true
 * one.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class GameRequestWriteListener implements ValueEventListener {
    final AcceptGameRequest request;

    GameRequestWriteListener( AcceptGameRequest ac) {
        this.request = ac;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Log.e("dkfskfssdf", " global data " + dataSnapshot);
            if (dataSnapshot.hasChild("is_start")) {
                if (!((Boolean) dataSnapshot.child("is_start").getValue())) {
                    // Set before the asynchronous write, so accepting is already true while the
                    // write is pending, and even if it later fails.
                    request.accepting = true;
                    HashMap<String, Object> gameData = new HashMap<String, Object>();
                    gameData.put("is_start", true);
                    gameData.put("usr_id", request.gameProgress.getUserId());
                    gameData.put("usr_name", request.gameProgress.getUserName());
                    gameData.put("usr_img", request.gameProgress.getUserImage());
                    gameData.put("usr_gender", request.gameProgress.getUserGender());
                    // setValue replaces everything stored at this child with the four profile
                    // fields and is_start true.
                    request.database.child("game_request"). child("" + request.otherUserId)
                            .child(request.requestKey).setValue(gameData)
                            .addOnCompleteListener(new GameRequestResetListener(this, dataSnapshot));
                } else {
                    // is_start already true means the request was taken; the accept view is hidden
                    // and the expiry message shown.
                    request.acceptView.setVisibility(View.GONE);
                    request.statusText.setText("Expire");
                    request.expireMessage.setText("Request expires now");
                    request.expiredView.setVisibility((View.VISIBLE));
                    request.expireMessage.setVisibility(View.VISIBLE);
                }
            } else {
                // A node lacking is_start is handled as expired as well.
                request.acceptView.setVisibility(View.GONE);
                request.statusText.setText("Expire");
                request.expireMessage.setText("Request expires now");
                request.expiredView.setVisibility((View.VISIBLE));
                request.expireMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // A deleted request node gives the same expired display.
            request.acceptView.setVisibility(View.GONE);
            request.statusText.setText("Expire");
            request.expireMessage.setText("Request expires now");
            request.expiredView.setVisibility((View.VISIBLE));
            request.expireMessage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
