/*
 * Checks a looked-up game_request entry and claims it for the current user. A missing entry, or
 * one without is_start, counts as a wrong code, and an entry that has already started is refused.
 * Otherwise the entry is overwritten with the joiner's details, and GameRequestResetListener opens
 * the game from the original snapshot.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

class GameRequestCheckListener implements ValueEventListener {
    final EnterFriendsCodeFragment fragment;

    GameRequestCheckListener(EnterFriendsCodeFragment enterFriendsCodeFragment) {
        this.fragment = enterFriendsCodeFragment;
    }

    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Log.e("dkfskfssdf", " global data " + dataSnapshot);
            if (dataSnapshot.hasChild("is_start")) {
                // An is_start value of true means another player has already joined with this
                // code.
                if ((Boolean) dataSnapshot.child("is_start").getValue()) {
                    Toast.makeText(this.fragment.getActivity(), "Game started with other user", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setValue replaces the whole entry, which removes the creator's fields from the
                // database; that is why the pre-write snapshot is passed along.
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("is_start", true);
                objectMap.put("usr_id", this.fragment.settings.getUserId());
                objectMap.put("usr_name", this.fragment.settings.getUserName());
                objectMap.put("usr_img", this.fragment.settings.getUserImage());
                objectMap.put("usr_gender", this.fragment.settings.getUserGender());
                // The path is rebuilt from the current input text and upper-cased the same way as
                // in checkGameCode, so it points at the key that was just read.
                this.fragment.gameRequestRef.child("game_request").child(this.fragment.codeInput.getText().toString().toUpperCase()).setValue(objectMap).addOnCompleteListener(new GameRequestResetListener(this, dataSnapshot));
                return;
            }
            Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
    }

    public void onCancelled(DatabaseError error) {
    }
}
