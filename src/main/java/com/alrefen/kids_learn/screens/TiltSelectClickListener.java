/*
 * Selects tilt steering in SettingsFragment by saving GameConstants.OFF as the steering mode,
 * which matches onCreateView treating OFF as tilt. It then moves the highlight from slide to tilt.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.R;

class TiltSelectClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    TiltSelectClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    public void onClick(View v) {
        this.fragment.settings.setSteeringMode(GameConstants.OFF);
        this.fragment.tiltSelect.setBackgroundResource(R.drawable.blue_rect_btn);
        this.fragment.slideSelect.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
