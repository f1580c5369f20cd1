/*
 * Reward collection for the step dialog. It adds the reward to the stored diamonds or coins,
 * records the next step, closes the dialog and refreshes the coin text on the front screen.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

import com.alrefen.kids_learn.screens.FrontScreenFragment;

/**
 * The step reward dialog's collect button: adds amount diamonds (diamonds true) or coins, and
 * advances the stored step.
 */
class LevelSelectClickListener implements View.OnClickListener {
    final int amount;
    final int step;
    final RudraMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    final boolean diamonds;
    LevelSelectClickListener(RudraMainActivity activity, boolean diamonds, int amount, int step, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.diamonds = diamonds;
        this.amount = amount;
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(diamonds) {
            // The new total is the current total plus the reward. For example, 40 diamonds stored
            // plus an amount of 10 writes 50.
            activity.dataStore.setDiamonds(amount + activity.dataStore.getDiamonds());
        } else {
            activity.dataStore.setCoins(amount + activity.dataStore.getCoins());
        }

        // The stored step moves one past the step this dialog rewarded, so a reward for step 3
        // stores 4.
        activity.dataStore.setStep(step + 1);
        dialog.dismiss();
        // The coin text is refreshed only when the current fragment is the front screen.
        if(activity.currentFragment instanceof com.alrefen.kids_learn.screens.FrontScreenFragment) {
            ((com.alrefen.kids_learn.screens.FrontScreenFragment)activity.currentFragment).updateCoinTexts();
        }
    }
}
