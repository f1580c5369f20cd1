/*
 * Click handler that asks the hosting RudraMainActivity to run its app-rating flow with the
 * owner's activity; under any other host the tap does nothing.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;

class ActivityLaunchClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    ActivityLaunchClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = this.owner.getActivity();
        // instanceof is false for null, so a detached fragment, where getActivity returns null, is
        // also ignored.
        if (activity instanceof RudraMainActivity) {
            ((RudraMainActivity) activity).rateApp(this.owner.getActivity());
        }
    }
}
