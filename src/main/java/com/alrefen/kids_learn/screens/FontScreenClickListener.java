/*
 * Plays the back sound on click. When the host activity is a RudraMainActivity, it also opens a
 * new FrontScreenFragment with font_screen as both tag and name. In any other host only the sound
 * plays.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class FontScreenClickListener implements View.OnClickListener {
    final RankingListFragment fragment;

    FontScreenClickListener(RankingListFragment rankingListFragment) {
        this.fragment = rankingListFragment;
    }


    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();

        GameUtils.playBackSound(fragment.getContext());

        if (activity instanceof RudraMainActivity) {
            RudraMainActivity rudraMainActivity = (RudraMainActivity) activity;
            FrontScreenFragment frontScreenFragment = new FrontScreenFragment();
            rudraMainActivity.openFragment(frontScreenFragment, "font_screen", "font_screen");
        }

    }
}
