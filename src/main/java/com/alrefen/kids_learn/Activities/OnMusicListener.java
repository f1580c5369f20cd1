/*
 * Click handler on the settings screen that stores music as ON in GameProgress. It highlights the
 * on option and clears the off option's background, so only one of the pair looks selected.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.SwitchState;

class OnMusicListener implements View.OnClickListener {
    final SettingScreen screen;

    OnMusicListener(SettingScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdhfsdfsf", "this is on music ");
        screen.settings.setMusic(SwitchState.ON);
        screen.onMusic.setBackgroundResource(R.drawable.green_selected_box);
        screen.offMusic.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
