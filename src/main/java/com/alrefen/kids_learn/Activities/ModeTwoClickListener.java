/*
 * Asks the activity to switch to mode 2. The mode number is the only difference between the three
 * mode handlers.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class ModeTwoClickListener implements View.OnClickListener {
    final RudraMainActivity activity;
    ModeTwoClickListener(RudraMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.selectMode(2);
    }
}
