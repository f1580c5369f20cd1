/*
 * Replaces the current screen with a new FrontScreenFragment under the font_screen tag instead of
 * reusing the old instance, so home is rebuilt and reads its counters again. Outside the main
 * activity a tap does nothing, not even play the sound.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

/**
 * Home in the bottom bar: shows home afresh, with its counters re-read.
 */
class HomeClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    HomeClickListener(FrontScreenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        if (activity instanceof RudraMainActivity) {
            GameUtils.playClickSound(owner.getContext());
            ((RudraMainActivity) activity).showFragment(new FrontScreenFragment(), "font_screen", "font_screen");
        }
    }
}
