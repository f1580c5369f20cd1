/*
 * Guards the start button of EnterFriendsCodeFragment. Only a code of exactly six characters
 * triggers checkGameCode and the database lookup; any other length, such as five, just shows a
 * toast.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;
import android.widget.Toast;

class SubmitCodeClickListener implements View.OnClickListener {
    final EnterFriendsCodeFragment fragment;

    SubmitCodeClickListener(EnterFriendsCodeFragment enterFriendsCodeFragment) {
        this.fragment = enterFriendsCodeFragment;
    }

    public void onClick(View v) {
        if (this.fragment.codeInput.getText().toString().length() == 6) {
            this.fragment.checkGameCode();
        } else {
            Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
        }
    }
}
