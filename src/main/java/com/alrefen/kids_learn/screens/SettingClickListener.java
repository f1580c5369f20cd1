/*
 * Opens settings by replacing the current screen with a new SettingsFragment tagged setting; the
 * click sound and the navigation happen only when the host is the main activity, so anywhere else
 * a tap is silent.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class SettingClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    SettingClickListener(FrontScreenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = owner.getActivity();
        if (activity instanceof RudraMainActivity) {
            GameUtils.playClickSound(owner.getContext());
            ((RudraMainActivity) activity).showFragment(new SettingsFragment(), "setting", "setting");
        }
    }
}
