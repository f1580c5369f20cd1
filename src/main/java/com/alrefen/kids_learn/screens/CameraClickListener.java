/*
 * Camera button handler for PlayerNameFragment: it plays the click sound, then opens the camera if
 * permission is already granted and otherwise asks for the permission.
 */
package com.alrefen.kids_learn.screens;

import android.view.View;

import com.alrefen.kids_learn.GameUtils;

class CameraClickListener implements View.OnClickListener {
    final PlayerNameFragment fragment;

    CameraClickListener(PlayerNameFragment playerNameFragment) {
        this.fragment = playerNameFragment;
    }

    @Override
    public void onClick(View view) {
        GameUtils.playClickSound(this.fragment.getActivity());
        if (this.fragment.hasCameraPermission()) {
            this.fragment.openCamera();
        } else {
            this.fragment.requestCameraPermission();
        }
    }
}
