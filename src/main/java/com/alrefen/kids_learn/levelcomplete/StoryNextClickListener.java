/*
 * Next-button handler for StoryFragment, keyed on the fragment's stage. In stage 1 each tap shows
 * the next of the story parts, and after the last one it plays the click sound and calls
 * changeLevel(1) if the activity is an AndroidLauncher. In stage 5 a tap applies level 1's stats
 * and opens the gun dialog.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class StoryNextClickListener implements View.OnClickListener
{
    final StoryFragment fragment;
    final String[] stories;

    StoryNextClickListener(StoryFragment fragment, String[] stories)
    {
        this.fragment = fragment;
        this.stories = stories;
    }

    @Override
    public void onClick(View view)
    {
        int i = this.fragment.stage;

        if (i == 1)
        {
            // With three parts, taps one and two show indexes 1 and 2, and tap three pushes the
            // index to 3 and starts level 1.
            this.fragment.partIndex++;

            if (this.fragment.partIndex < (stories.length))
            {
                this.fragment.storyText.setText(stories[this.fragment.partIndex]);
            }
            else
            {
                Activity context = this.fragment.getActivity();
                if (context instanceof AndroidLauncher)
                {
                    GameUtils.playClickSound(this.fragment.getActivity());

                    ((AndroidLauncher) context).changeLevel(1);
                }
            }
        }
        else if (i == 5)
        {
            this.fragment.applyLevelStats(1);
            this.fragment.showGunDialog(fragment.getActivity());
        }
    }
}
