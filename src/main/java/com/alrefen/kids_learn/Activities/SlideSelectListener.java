/*
 * Click handler that stores the slide control type in GameProgress and highlights the slide option
 * while clearing the tilt option, so one of the two stays selected.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.R;

class SlideSelectListener implements View.OnClickListener {
    final SettingScreen screen;

    SlideSelectListener(SettingScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        screen.settings.setControlType(GameConstants.CONTROL_SLIDE);
        screen.slideSelect.setBackgroundResource(R.drawable.green_selected_box);
        screen.tiltSelect.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
