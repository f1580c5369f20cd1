/*
 * Opens a PlayWithFriendFragment, tagged create_friend_code, when the create-code text on
 * EnterFriendsCodeFragment is tapped.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;

class CreateFriendCodeClickListener implements View.OnClickListener {
    final EnterFriendsCodeFragment fragment;

    CreateFriendCodeClickListener(EnterFriendsCodeFragment enterFriendsCodeFragment) {
        this.fragment = enterFriendsCodeFragment;
    }

    public void onClick(View v) {
        FragmentActivity fa = this.fragment.getActivity();
        // The instanceof test is false both for a null host and for another activity type, so the
        // tap does nothing in either case.
        if (fa instanceof RudraMainActivity) {
            ((RudraMainActivity) fa).showFragment(new PlayWithFriendFragment(), "create_friend_code", "create_friend_code");
        }
    }
}
