/*
 * Settings activity for control type, music and sound. onCreate inflates the layout, creates a
 * GameProgress to hold the choices, looks up the six option views and attaches one click listener
 * to each. Each listener writes its setting through GameProgress and swaps the highlight within
 * its pair. findViews must run before bindClickListeners, because binding uses the fields that
 * findViews fills.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;

public class SettingScreen extends AppCompatActivity {
    LinearLayout slideSelect;
    LinearLayout tiltSelect;
    LinearLayout onMusic;
    LinearLayout offMusic;
    LinearLayout onSound;
    LinearLayout offSound;
    /**
     * Shared with every option listener, which write their choice through it.
     */
    GameProgress settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);
        settings = new GameProgress(this);
        findViews();
        bindClickListeners();

    }

    /**
     * Pairs each option view with the listener that sets that option and unhighlights its
     * counterpart.
     */
    private void bindClickListeners() {
        slideSelect.setOnClickListener(new SlideSelectListener(this));
        tiltSelect.setOnClickListener(new TiltSelectListener(this));
        onMusic.setOnClickListener(new OnMusicListener(this));
        offMusic.setOnClickListener(new OffMusicListener(this));
        offSound.setOnClickListener(new OffSoundListener(this));
        onSound.setOnClickListener(new OnSoundListener(this));
    }

    private void findViews() {
        slideSelect = (LinearLayout) findViewById(R.id.slide_select);
        tiltSelect = (LinearLayout) findViewById(R.id.tilt_select);
        onMusic = (LinearLayout) findViewById(R.id.on_music);
        offMusic = (LinearLayout) findViewById(R.id.off_music);
        onSound = (LinearLayout) findViewById(R.id.on_sound);
        offSound = (LinearLayout) findViewById(R.id.off_sound);

    }

}
