/*
 * Turns music on from SettingsFragment: it saves GameConstants.ON, highlights the on option and
 * clears the off option, mirroring OffMusicClickListener.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.R;

class OnMusicClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    OnMusicClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    public void onClick(View v) {
        Log.e("kjdhfsdfsf", "this is on music ");
        this.fragment.settings.setMusicState(GameConstants.ON);
        this.fragment.onMusic.setBackgroundResource(R.drawable.blue_rect_btn);
        this.fragment.offMusic.setBackgroundResource(R.drawable.empty_rectangle);
        // As in the off case, the host's onResume runs after the state is saved; hosts other than
        // RudraMainActivity are skipped.
        if (this.fragment.activity instanceof RudraMainActivity) {
            ((RudraMainActivity) this.fragment.activity).onResume();
        }
    }
}
