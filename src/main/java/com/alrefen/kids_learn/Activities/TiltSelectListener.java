/*
 * Click handler that stores control type 2 in GameProgress and highlights the tilt option while
 * clearing the slide option, the mirror of SlideSelectListener.
 */
package com.alrefen.kids_learn.Activities;

import android.view.View;

import com.alrefen.kids_learn.R;

class TiltSelectListener implements View.OnClickListener {
    final SettingScreen screen;

    TiltSelectListener(SettingScreen ss) {
        screen = ss;
    }

    @Override
    public void onClick(View view) {
        screen.settings.setControlType(2);
        screen.tiltSelect.setBackgroundResource(R.drawable.green_selected_box);
        screen.slideSelect.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
