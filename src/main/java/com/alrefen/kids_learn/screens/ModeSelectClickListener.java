/*
 * Tap handler that switches the settings' control mode to slide, giving the slide option the blue
 * button background and the tilt option the empty rectangle.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.R;

class ModeSelectClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    ModeSelectClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        owner.settings.setControlMode(GameConstants.CONTROL_SLIDE);
        owner.slideSelect.setBackgroundResource(R.drawable.blue_rect_btn);
        owner.tiltSelect.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
