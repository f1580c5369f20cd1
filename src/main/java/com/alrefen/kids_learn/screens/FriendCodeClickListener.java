/*
 * Opens a fresh EnterFriendsCodeFragment under enter_friend_code when the host activity is a
 * RudraMainActivity. In any other host the click does nothing. Unlike FontScreenClickListener, it
 * plays no sound.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.Activities.RudraMainActivity;

class FriendCodeClickListener implements View.OnClickListener {
    final PlayWithFriendFragment fragment;

    FriendCodeClickListener(PlayWithFriendFragment playWithFriendFragment) {
        this.fragment = playWithFriendFragment;
    }

    @Override
    public void onClick(View view) {

        Activity activity = fragment.getActivity();

        if (activity instanceof RudraMainActivity) {
            RudraMainActivity rudraMainActivity = (RudraMainActivity) activity;
            EnterFriendsCodeFragment enterFriendsCodeFragment = new EnterFriendsCodeFragment();
            rudraMainActivity.openFragment(enterFriendsCodeFragment, "enter_friend_code", "enter_friend_code");
        }

    }
}
