package com.alrefen.kids_learn.screens;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the waiting-room write finishes. A failed task saves no session and listens for
 * nothing; the player is told.
 */
class WaitingRoomCompleteListener implements OnCompleteListener<Void> {
    final PlayWithFriendFragment fragment;

    WaitingRoomCompleteListener(PlayWithFriendFragment playWithFriendFragment) {
        this.fragment = playWithFriendFragment;
    }


    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {

            //now set gameRequest sent from sender
            fragment.userSession.setGameSession(fragment.gameCode);

            //now lets listen for request
            fragment.listenForGameRequest();


        } else {
            Toast.makeText(fragment.getActivity(), "Could not create the game, please try again", Toast.LENGTH_SHORT).show();
        }

    }
}
