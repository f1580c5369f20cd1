/*
 * Turns sound off from SettingsFragment by saving GameConstants.OFF and moving the highlight from
 * the on option to the off option.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.R;

class OffSoundClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    OffSoundClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    public void onClick(View v) {
        Log.e("kjhsdfksfds", "this is on");
        this.fragment.settings.setSoundState(GameConstants.OFF);
        // Both backgrounds are set together, so exactly one of the two options looks selected.
        this.fragment.offSound.setBackgroundResource(R.drawable.blue_rect_btn);
        this.fragment.onSound.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
