/*
 * Opens Instagram through the owner and adds GameConfig.SHARE_REWARD coins on the first click
 * only; the Instagram-rewarded flag stored in progress blocks any later reward.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameConfig;

class ToggleClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    ToggleClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.openInstagram();
        if (!this.owner.progress.isInstagramRewarded()) {
            this.owner.progress.setInstagramRewarded(true);
            this.owner.progress.setCoins(GameConfig.SHARE_REWARD + this.owner.progress.getCoins());
        }
    }
}
