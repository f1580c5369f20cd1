/*
 * Next-button handler for StoryPartFragment, keyed on the fragment's stage. In stage 1 each tap
 * shows the next story part. Past the last part it plays the click sound and, if the activity is a
 * RudraMainActivity, shows a LoadingScreenFragment built with false under the tag loading. Stage 5
 * re-applies level 1's stats, and other stages ignore taps.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.screens.LoadingScreenFragment;

class StoryEndClickListener implements View.OnClickListener
{
    final StoryPartFragment fragment;
    final String[] stories;

    StoryEndClickListener(StoryPartFragment fragment, String[] stories)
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
            // With three parts, index 0 is shown on creation and taps one and two show indexes 1
            // and 2. Tap three makes the index 3 and opens the loading screen. Further taps keep
            // incrementing and repeat that branch.
            this.fragment.partIndex++;

            if (this.fragment.partIndex < (stories.length))
            {
                this.fragment.storyText.setText(stories[this.fragment.partIndex]);
            }
            else
            {
                GameUtils.playClickSound(this.fragment.getContext());

                FragmentActivity context = this.fragment.getActivity();
                if (context instanceof RudraMainActivity)
                {
                    LoadingScreenFragment loadingFragment = new LoadingScreenFragment(false);

                    ((RudraMainActivity)context).showFragment(loadingFragment, "loading", "loading");
                }
            }
        }
        else if (i == 5)
        {
            this.fragment.applyLevelStats(1);
        }
    }
}
