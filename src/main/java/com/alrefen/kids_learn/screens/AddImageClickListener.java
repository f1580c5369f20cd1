/*
 * Click handler that plays the click sound and shows a new PlayerNameFragment, tagged
 * "add_image_name", through the hosting RudraMainActivity.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class AddImageClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    AddImageClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // The sound and the navigation both happen only inside a RudraMainActivity; a null or
        // different host makes the tap do nothing.
        if (activity instanceof RudraMainActivity) {
            GameUtils.playClickSound(this.owner.getContext());
            // Built with the no-argument constructor, unlike the image select and submit buttons,
            // which pass true.
            PlayerNameFragment fragment = new PlayerNameFragment();
            ((RudraMainActivity) activity).showFragment(fragment, "add_image_name", "add_image_name");
        }
    }
}
