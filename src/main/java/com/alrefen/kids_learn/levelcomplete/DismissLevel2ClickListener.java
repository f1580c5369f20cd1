/*
 * Next button of StoryFragment's gun dialog. It dismisses the dialog, then plays the click sound
 * and calls onGameClosing(2), but only if the fragment's activity is an AndroidLauncher.
 */
package com.alrefen.kids_learn.levelcomplete;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.LibGDXClass.AndroidLauncher;

class DismissLevel2ClickListener implements View.OnClickListener
{
    final StoryFragment fragment;
    final AlertDialog dialog;

    DismissLevel2ClickListener(StoryFragment fragment, AlertDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Dismissed before the activity check, so the dialog goes away even when no launcher is
        // available to close the game.
        dialog.dismiss();

        final Activity context = this.fragment.getActivity();
        if (context instanceof AndroidLauncher)
        {
            GameUtils.playClickSound(this.fragment.getActivity());
            ((AndroidLauncher) context).onGameClosing(2);
        }
    }
}
