/*
 * Click handler that starts a game from FreeFamlyStoryPart through ActivityNavigator. It passes a
 * bundle whose start_end_less flag is false.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.view.View;

import com.alrefen.kids_learn.ActivityNavigator;

class EndlessStartClickListener implements View.OnClickListener {
    final FreeFamlyStoryPart part;

    EndlessStartClickListener(FreeFamlyStoryPart ff) {
        part = ff;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("start_end_less", false);
        ActivityNavigator.startGame(part, bundle);
    }
}
