/*
 * Asks the activity to switch to mode 3. The mode number is the only difference between the three
 * mode handlers.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

class ModeThreeClickListener implements View.OnClickListener {
    final RudraMainActivity activity;
    ModeThreeClickListener(RudraMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.selectMode(3);
    }
}
