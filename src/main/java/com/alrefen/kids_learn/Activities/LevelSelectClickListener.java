package com.alrefen.kids_learn.Activities;

import android.view.View;

import com.alrefen.kids_learn.screens.FrontScreenFragment;

/**
 * Grants a reward and advances the stored step. isForward picks the currency: diamonds when true,
 * coins when false.
 */
class LevelSelectClickListener implements View.OnClickListener {
    final int levelIndex;
    final int step;
    final RudraMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    final boolean isForward;
    LevelSelectClickListener(RudraMainActivity activity, boolean isForward, int levelIndex, int step, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.isForward = isForward;
        this.levelIndex = levelIndex;
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(isForward) {
            // levelIndex is the amount added, not a position.
            activity.dataStore.setDiamonds(levelIndex + activity.dataStore.getDiamonds());
        } else {
            activity.dataStore.setCoins(levelIndex + activity.dataStore.getCoins());
        }

        // Stores step + 1, so a listener built with step 2 leaves the stored step at 3.
        activity.dataStore.setStep(step + 1);
        dialog.dismiss();
        // Counters are refreshed only when the front screen fragment is current.
        if(activity.currentFragment instanceof com.alrefen.kids_learn.screens.FrontScreenFragment) {
            ((com.alrefen.kids_learn.screens.FrontScreenFragment)activity.currentFragment).updateCoinTexts();
        }
    }
}
