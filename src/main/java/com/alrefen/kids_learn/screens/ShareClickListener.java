/*
 * Opens Pinterest through the owner and adds GameConfig.SHARE_REWARD coins on the first click
 * only; the Pinterest-rewarded flag stored in progress blocks any later reward.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameConfig;

class ShareClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    ShareClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.openPinterest();
        if (!this.owner.progress.isPinterestRewarded()) {
            this.owner.progress.setPinterestRewarded(true);
            this.owner.progress.setCoins(GameConfig.SHARE_REWARD + this.owner.progress.getCoins());
        }
    }
}
