/*
 * Click handler on the settings screen that stores music as OFF in GameProgress. It highlights the
 * off option and clears the on option's background, so only one of the pair looks selected.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.SwitchState;

class OffMusicListener implements View.OnClickListener {
    final SettingScreen screen;

    OffMusicListener(SettingScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        screen.settings.setMusic(SwitchState.OFF);
        Log.e("kjdhfsdfsf", "this is on music ");
        screen.offMusic.setBackgroundResource(R.drawable.green_selected_box);
        screen.onMusic.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
