/*
 * Watches a game-request node for AcceptGameRequest and switches the screen to its expired state
 * whenever the request can no longer be taken. That happens when the node is gone, when it has no
 * is_start child, or when is_start is already true. Only a present is_start of false leaves the
 * accept view visible. Read errors are ignored, so the screen keeps whatever state it last showed.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class GameRequestStatusListener implements ValueEventListener {
    final AcceptGameRequest request;

    GameRequestStatusListener( AcceptGameRequest ac) {
        request = ac;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Log.e("dkfskfssdf", " global data " + dataSnapshot);
            if (dataSnapshot.hasChild("is_start")) {
                // True means the request has already been claimed, so accepting it is no longer
                // offered.
                if ((Boolean) dataSnapshot.child("is_start").getValue()) {
                    request.acceptView.setVisibility(View.GONE);
                    request.statusText.setText("Expire");
                    request.expireMessage.setText("Request expires now");
                    request.expiredView.setVisibility((View.VISIBLE));
                    request.expireMessage.setVisibility(View.VISIBLE);
                }
            } else {
                // A node without is_start is treated the same as a claimed request.
                request.acceptView.setVisibility(View.GONE);
                request.statusText.setText("Expire");
                request.expireMessage.setText("Request expires now");
                request.expiredView.setVisibility((View.VISIBLE));
                request.expireMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // A removed request node also shows as expired.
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
