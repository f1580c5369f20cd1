/*
 * Starts play from FrontScreenFragment. A player still on level 1 is sent to the first story part,
 * and anyone further along goes through the loading screen.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.levelcomplete.StoryPartFragment;

class PlayGameClickListener implements View.OnClickListener {
    final FrontScreenFragment fragment;

    PlayGameClickListener(FrontScreenFragment frontScreenFragment) {
        this.fragment = frontScreenFragment;
    }

    public void onClick(View v) {
        Log.e("kjdfhkds", "play game clicked ");
        // Level 1 skips both GameUtils.onGameStart and the loading screen, while a player on level
        // 3, for example, reaches LoadingScreenFragment(false).
        if (this.fragment.progress.getLevel() == 1) {
            FragmentActivity fa = this.fragment.getActivity();
            if (fa instanceof RudraMainActivity) {
                ((RudraMainActivity) fa).showFragment(new StoryPartFragment(1), "story_fragment", "story_fragment");
                return;
            }
            return;
        }
        GameUtils.onGameStart(this.fragment.getContext());
        // The false argument sets this path apart from PurchaseClickListener, which opens the same
        // loading screen with true.
        FragmentActivity fa2 = this.fragment.getActivity();
        if (fa2 instanceof RudraMainActivity) {
            ((RudraMainActivity) fa2).showFragment(new LoadingScreenFragment(false), "loading", "loading");
        }
    }
}
