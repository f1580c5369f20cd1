/*
 * Calls GameUtils.onGameStart and opens LoadingScreenFragment with true, whatever the player's
 * level; PlayGameClickListener uses the same screen with false.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class PurchaseClickListener implements View.OnClickListener {
    final FrontScreenFragment fragment;

    PurchaseClickListener(FrontScreenFragment frontScreenFragment) {
        this.fragment = frontScreenFragment;
    }

    public void onClick(View v) {
        // This runs before the host check, as it does in PlayGameClickListener.
        GameUtils.onGameStart(this.fragment.getContext());
        FragmentActivity fa = this.fragment.getActivity();
        if (fa instanceof RudraMainActivity) {
            ((RudraMainActivity) fa).showFragment(new LoadingScreenFragment(true), "loading", "loading");
        }
    }
}
