/*
 * Click handler that only forwards the tap to the owner's shareApp, with no sound and no reward.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    RefreshClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.shareApp();
    }
}
