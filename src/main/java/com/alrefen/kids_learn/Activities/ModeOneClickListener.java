/*
 * Asks the activity to switch to mode 1. The mode number is the only difference between the three
 * mode handlers.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class ModeOneClickListener implements View.OnClickListener {
    final RudraMainActivity activity;
    ModeOneClickListener(RudraMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.selectMode(1);
    }
}
