/*
 * Treats a tap on its view exactly like the system back button by calling the activity's
 * onBackPressed.
 */
package com.alrefen.kids_learn.GamePackage;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    BackPressClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
