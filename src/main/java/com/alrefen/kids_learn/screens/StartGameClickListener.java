/*
 * GameUtils.onGameStart is called on every tap, before and regardless of the activity check;
 * inside the main activity the screen is then replaced by a LoadingScreenFragment constructed with
 * false under the loading tag.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

/**
 * The gun shop's play button: starts the next level with the gun just chosen.
 */
class StartGameClickListener implements View.OnClickListener {
    final GunShopFragment owner;

    StartGameClickListener(GunShopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        GameUtils.onGameStart(owner.getContext());
        FragmentActivity activity = owner.getActivity();
        if (activity instanceof RudraMainActivity) {
            ((RudraMainActivity) activity).showFragment(new LoadingScreenFragment(false), "loading", "loading");
        }
    }
}
