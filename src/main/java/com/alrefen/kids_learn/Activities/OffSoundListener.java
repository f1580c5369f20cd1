/*
 * Click handler on the settings screen that stores sound as OFF in GameProgress. It highlights the
 * off option and clears the on option, so only one of the pair appears selected.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.SwitchState;

class OffSoundListener implements View.OnClickListener {
    final SettingScreen screen;

    OffSoundListener(SettingScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjhsdfksfds", "this is on");
        screen.settings.setSound(SwitchState.OFF);
        screen.offSound.setBackgroundResource(R.drawable.green_selected_box);
        screen.onSound.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
