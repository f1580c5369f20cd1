/*
 * Handles the tap on championship start. It plays the click sound and marks a request as in
 * progress. A player without a complete profile is sent to PlayerNameFragment; otherwise it shows
 * the loading dialog and asks the fragment to send the game request.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.view.View;

import com.alrefen.kids_learn.Activities.RudraMainActivity;
import com.alrefen.kids_learn.GameUtils;

class StartChampionshipClickListener implements View.OnClickListener {
    final ChampionshipStartFragment fragment;

    StartChampionshipClickListener(ChampionshipStartFragment championshipStartFragment) {
        this.fragment = championshipStartFragment;
    }


    @Override
    public void onClick(View view) {

        if (!fragment.requestInProgress) {

            GameUtils.playClickSound(fragment.getContext());
            fragment.requestInProgress = true;
            // The profile counts as incomplete when the name or image is null or empty, or the
            // image equals empty.jpg ignoring case. In that case no request is sent.
            if (fragment.preferences.getUserName() == null || fragment.preferences.getUserImage() == null || fragment.preferences.getUserName().length() <= 0 || fragment.preferences.getUserImage().length() <= 0 || fragment.preferences.getUserImage().equalsIgnoreCase("empty.jpg")) {
                Activity activity = fragment.getActivity();
                if (activity instanceof RudraMainActivity) {
                    RudraMainActivity rudraMainActivity = (RudraMainActivity) activity;
                    PlayerNameFragment playerNameFragment = new PlayerNameFragment();
                    rudraMainActivity.openFragment(playerNameFragment, "add_image_name","add_image_name");
                    return;
                }
                return;
            }
            // The dialog is kept on the fragment so GameRequestSentListener can dismiss it when
            // the write completes.
            fragment.dialog = GameUtils.showLoading(fragment.getActivity());
            fragment.sendGameRequest();


        }

    }
}
