/*
 * Click handler that lets the player into the friend-code screen only with a complete profile.
 * With a name and a real image it calls openFriendCode; otherwise it sends the player to
 * PlayerNameFragment to fill them in.
 */
package com.alrefen.kids_learn.screens;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class ImageSelectClickListener implements View.OnClickListener {
    final FrontScreenFragment owner;

    ImageSelectClickListener(FrontScreenFragment frontScreenFragment) {
        this.owner = frontScreenFragment;
    }

    @Override
    public void onClick(View view) {
        GameUtils.playClickSound(this.owner.getContext());
        Log.e("sfkjfdfdsdf", "this is current image " + this.owner.progress.getPlayerImage());
        // The profile is incomplete on a null or empty name, a null or empty image, or the image
        // "empty.jpg"; for example, name "Sam" with image "empty.jpg" goes to the name screen. The
        // null tests come first, and || stops at the first true test, so length and
        // equalsIgnoreCase never run on null.
        if (this.owner.progress.getPlayerName() == null || this.owner.progress.getPlayerImage() == null || this.owner.progress.getPlayerName().length() <= 0 || this.owner.progress.getPlayerImage().equalsIgnoreCase("empty.jpg") || this.owner.progress.getPlayerImage().length() <= 0) {
            FragmentActivity activity = this.owner.getActivity();
            if (activity instanceof RudraMainActivity) {
                // Built with true, unlike the plain add-image button.
                PlayerNameFragment playerNameFragment = new PlayerNameFragment(true);
                ((RudraMainActivity) activity).showFragment(playerNameFragment, "add_image_name", "add_image_name");
                return;
            }
            // Outside RudraMainActivity an incomplete profile simply ends the click.
            return;
        }
        this.owner.openFriendCode();
    }
}
