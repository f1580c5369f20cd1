/*
 * Opens the intent built by facebookIntent and adds GameConfig.SHARE_REWARD coins on the first
 * click only, because the Facebook-rewarded flag is set before the coins are added and checked on
 * every click.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameConfig;

class StartActivityClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    StartActivityClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.startActivity(this.owner.facebookIntent(this.owner.getActivity()));
        if (!this.owner.progress.isFacebookRewarded()) {
            this.owner.progress.setFacebookRewarded(true);
            this.owner.progress.setCoins(GameConfig.SHARE_REWARD + this.owner.progress.getCoins());
        }
    }
}
