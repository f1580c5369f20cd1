/*
 * Shows InstructionsFragment, tagged instruction, when the instructions control on
 * FrontScreenFragment is tapped; nothing happens if the host is not a RudraMainActivity.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;

class InstructionClickListener implements View.OnClickListener {
    final FrontScreenFragment fragment;

    InstructionClickListener(FrontScreenFragment frontScreenFragment) {
        this.fragment = frontScreenFragment;
    }

    public void onClick(View v) {
        FragmentActivity fa = this.fragment.getActivity();
        if (fa instanceof RudraMainActivity) {
            ((RudraMainActivity) fa).showFragment(new InstructionsFragment(), "instruction", "instruction");
        }
    }
}
