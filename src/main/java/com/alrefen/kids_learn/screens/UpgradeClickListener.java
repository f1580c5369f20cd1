/*
 * Click handler that logs the tap and opens the weaponry screen through the owner's openWeaponry,
 * with no sound and no state checks.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

class UpgradeClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    UpgradeClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdhfksfsdf", "click upgrade btn ");
        this.owner.openWeaponry();
    }
}
