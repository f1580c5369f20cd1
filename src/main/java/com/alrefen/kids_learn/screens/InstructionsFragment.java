/*
 * Shows the game instructions layout with a close button. Its BackPressListener forwards a back
 * press to the host activity when that host is RudraMainActivity. onCreateView also loads a
 * GameProgress for the activity, logs the stored steering value, and keeps a reference to the
 * activity.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;

public class InstructionsFragment extends androidx.fragment.app.Fragment
{
    private Activity activity;

    private GameProgress progress;
    private ImageView closeButton;

    public InstructionsFragment()
    {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated without a parent, so layout params on the layout's root are ignored; the
        // fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.game_instructions_fragments, null);
        closeButton = (ImageView) root.findViewById(R.id.close_layout);

        progress = new GameProgress(getActivity());

        setupInstructions();

        activity = getActivity();

        Log.e("jkhsdfsdf", "this is steearing " + progress.getSteering());

        // The listener gets this fragment, not the activity, and resolves the activity only at tap
        // time.
        closeButton.setOnClickListener(new BackPressListener(this));

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);


        return root;
    }

    private void setupInstructions()
    {

    }
}
