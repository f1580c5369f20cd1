/*
 * Mirrors OffSoundClickListener: it saves the ON sound state and moves the highlight to the on
 * option, and unlike the music listeners it does not call the host's onResume.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.R;

class OnSoundClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    OnSoundClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    public void onClick(View v) {
        this.fragment.settings.setSoundState(GameConstants.ON);
        Log.e("kjhsdfksfds", "this is on ");
        this.fragment.onSound.setBackgroundResource(R.drawable.blue_rect_btn);
        this.fragment.offSound.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
