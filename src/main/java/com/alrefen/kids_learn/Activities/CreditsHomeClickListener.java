/*
 * Click handler that sends the credits screen back to the hub.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

import com.alrefen.kids_learn.ActivityNavigator;

class CreditsHomeClickListener implements View.OnClickListener {
    final GameLastCreaditScreen screen;

    CreditsHomeClickListener(GameLastCreaditScreen gs) {
        screen = gs;
    }

    @Override
    public void onClick(View view) {
        // openHome leads to openMainWithExtras with no extras, which also finishes the credits
        // screen.
        ActivityNavigator.openHome(screen);
    }
}
