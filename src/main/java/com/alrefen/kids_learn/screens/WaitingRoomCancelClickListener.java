/*
 * Forwards every click directly to the fragment's shareInvite method and does nothing else.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

class WaitingRoomCancelClickListener implements View.OnClickListener {
    final PlayWithFriendFragment fragment;

    WaitingRoomCancelClickListener(PlayWithFriendFragment playWithFriendFragment) {
        this.fragment = playWithFriendFragment;
    }

    @Override
    public void onClick(View view) {

        fragment.shareInvite();

    }
}
