/*
 * Opens the intent built by twitterIntent and adds GameConfig.SHARE_REWARD coins on the first
 * click only, because the rewarded flag is set, and checked on every later click, before the coins
 * are added.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameConfig;

class OpenIntentClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    OpenIntentClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.startActivity(this.owner.twitterIntent(this.owner.getActivity()));
        if (!this.owner.progress.isTwitterRewarded()) {
            this.owner.progress.setTwitterRewarded(true);
            this.owner.progress.setCoins(GameConfig.SHARE_REWARD + this.owner.progress.getCoins());
        }
    }
}
