/*
 * Save button handler for PlayerNameFragment. It checks the input before calling savePlayer and
 * uses isSubmitting as a guard, so repeated taps cannot start a second save.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;
import android.widget.Toast;

import com.alrefen.kids_learn.GameUtils;

class NameSubmitClickListener implements View.OnClickListener {
    final PlayerNameFragment fragment;

    NameSubmitClickListener(PlayerNameFragment playerNameFragment) {
        this.fragment = playerNameFragment;
    }

    @Override
    public void onClick(View view) {
        if (!this.fragment.isSubmitting) {
            GameUtils.playClickSound(this.fragment.getActivity());
            // In edit mode no image is needed; otherwise an empty image path shows the add-image
            // toast instead.
            if (this.fragment.isEditMode || this.fragment.progress.getImagePath().length() != 0) {
                // The name needs at least four characters: "Sam" (3) is rejected and "Sami" (4) is
                // saved.
                if (this.fragment.nameInput.getText().toString().length() > 3) {
                    this.fragment.isSubmitting = true;
                    this.fragment.savePlayer();
                    return;
                }
                Toast.makeText(this.fragment.getActivity(), "Player name should be greater then 3 character", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.fragment.getActivity(), "Please select camera button and add image", Toast.LENGTH_SHORT).show();
        }
    }
}
