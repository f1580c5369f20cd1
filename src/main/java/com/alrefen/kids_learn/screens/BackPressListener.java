/*
 * Closes the instructions screen on a tap. The listener asks the fragment for its host activity
 * and forwards a back press only when that host is RudraMainActivity.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.Activities.RudraMainActivity;

class BackPressListener implements View.OnClickListener
{
    final InstructionsFragment fragment;

    BackPressListener(InstructionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        androidx.activity.ComponentActivity mContext = fragment.getActivity();
        if (mContext instanceof RudraMainActivity)
        {
            mContext.onBackPressed();
        }
    }
}
