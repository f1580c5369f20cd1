/*
 * Runs whether the Users write succeeded or failed, because it never looks at the task's result.
 * It clears the fragment's isSubmitting flag and then, only inside the main activity, replaces the
 * screen with a new home fragment under the font_screen tag.
 */
package com.alrefen.kids_learn.screens;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * After Users/<uid> is written the profile screen closes to home, which shows the new profile.
 */
class ProfileSaveListener implements OnCompleteListener<Void> {
    final PlayerNameFragment fragment;

    ProfileSaveListener(PlayerNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        fragment.isSubmitting = false;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof RudraMainActivity) {
            ((RudraMainActivity) activity).showFragment(new FrontScreenFragment(), "font_screen", "font_screen");
        }
    }
}
