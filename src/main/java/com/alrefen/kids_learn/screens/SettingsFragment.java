/*
 * Settings screen with three two-option toggles: sound, music and steering. onCreateView reads
 * each saved state from GameProgress and marks one option of each pair with blue_rect_btn, giving
 * the other empty_rectangle. The per-option listeners then save a new state and swap the same two
 * backgrounds. The views, settings and activity fields are package-visible because those listeners
 * reach into them.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;

public class SettingsFragment extends Fragment {
    LinearLayout offMusic;
    LinearLayout offSound;
    LinearLayout onMusic;
    LinearLayout onSound;
    LinearLayout slideSelect;
    GameProgress settings;
    LinearLayout tiltSelect;
    Activity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the container's layout parameters are not applied to the
        // top view.
        View view = inflater.inflate(R.layout.activity_setting_screen, null);
        this.settings = new GameProgress(getActivity());
        // bindViews must come before setClickListeners and the highlight code, since both use the
        // bound views.
        bindViews(view);
        setClickListeners();
        // Stored for OnMusicClickListener and OffMusicClickListener, which call the host's
        // onResume through it.
        this.activity = getActivity();
        Log.e("jkhsdfsdf", "this is steearing " + this.settings.getSteeringMode());
        // Any value other than GameConstants.ON highlights the off option.
        if (this.settings.getSoundState() == GameConstants.ON) {
            this.onSound.setBackgroundResource(R.drawable.blue_rect_btn);
            this.offSound.setBackgroundResource(R.drawable.empty_rectangle);
        } else {
            this.offSound.setBackgroundResource(R.drawable.blue_rect_btn);
            this.onSound.setBackgroundResource(R.drawable.empty_rectangle);
        }
        if (this.settings.getMusicState() == GameConstants.ON) {
            this.onMusic.setBackgroundResource(R.drawable.blue_rect_btn);
            this.offMusic.setBackgroundResource(R.drawable.empty_rectangle);
        } else {
            this.offMusic.setBackgroundResource(R.drawable.blue_rect_btn);
            this.onMusic.setBackgroundResource(R.drawable.empty_rectangle);
        }
        // A steering mode of ON maps to the slide option and anything else to tilt, which is why
        // TiltSelectClickListener saves OFF.
        if (this.settings.getSteeringMode() == GameConstants.ON) {
            this.slideSelect.setBackgroundResource(R.drawable.blue_rect_btn);
            this.tiltSelect.setBackgroundResource(R.drawable.empty_rectangle);
        } else {
            this.tiltSelect.setBackgroundResource(R.drawable.blue_rect_btn);
            this.slideSelect.setBackgroundResource(R.drawable.empty_rectangle);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return view;
    }

    private void bindViews(View view) {
        this.slideSelect = (LinearLayout) view.findViewById(R.id.slide_select);
        this.tiltSelect = (LinearLayout) view.findViewById(R.id.tilt_select);
        this.onMusic = (LinearLayout) view.findViewById(R.id.on_music);
        this.offMusic = (LinearLayout) view.findViewById(R.id.off_music);
        this.onSound = (LinearLayout) view.findViewById(R.id.on_sound);
        this.offSound = (LinearLayout) view.findViewById(R.id.off_sound);
    }

    private void setClickListeners() {
        this.slideSelect.setOnClickListener(new ModeSelectClickListener(this));
        this.tiltSelect.setOnClickListener(new TiltSelectClickListener(this));
        // Each of the six options gets its own listener, and each listener holds the fragment so a
        // tap can also restyle its partner option.
        this.onMusic.setOnClickListener(new OnMusicClickListener(this));
        this.offMusic.setOnClickListener(new OffMusicClickListener(this));
        this.offSound.setOnClickListener(new OffSoundClickListener(this));
        this.onSound.setOnClickListener(new OnSoundClickListener(this));
    }
}
