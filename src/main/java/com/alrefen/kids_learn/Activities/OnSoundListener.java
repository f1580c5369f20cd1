/*
 * Click handler on the settings screen that stores sound as ON in GameProgress. It highlights the
 * on option and resets the off option, so only one of the pair appears selected.
 */
package com.alrefen.kids_learn.Activities;

import android.util.Log;
import android.view.View;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.SwitchState;

class OnSoundListener implements View.OnClickListener {
    final SettingScreen screen;

    OnSoundListener(SettingScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        screen.settings.setSound(SwitchState.ON);

        Log.e("kjhsdfksfds", "this is on");
        screen.onSound.setBackgroundResource(R.drawable.green_selected_box);
        screen.offSound.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
