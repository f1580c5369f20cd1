/*
 * Click handler that plays the click sound and shows a new RankingListFragment, tagged
 * "ranking_list", through RudraMainActivity; under any other host, or with no activity, the tap
 * does nothing, sound included.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class RankingClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    RankingClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        if (activity instanceof RudraMainActivity) {
            GameUtils.playClickSound(this.owner.getContext());
            RankingListFragment fragment = new RankingListFragment();
            ((RudraMainActivity) activity).showFragment(fragment, "ranking_list", "ranking_list");
        }
    }
}
