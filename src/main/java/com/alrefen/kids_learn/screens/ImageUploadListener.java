/*
 * Runs when the camera picture upload finishes. On success it saves the uploaded file name as the
 * user image in local progress and keeps the stored id and name. On failure it only shows a toast,
 * so the previous image stays recorded and the profile never names a file that failed to upload.
 */
package com.alrefen.kids_learn.screens;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

class ImageUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    final PlayerNameFragment fragment;
    final String imageName;

    ImageUploadListener(PlayerNameFragment fragment, String imageName) {
        this.fragment = fragment;
        this.imageName = imageName;
    }

    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        if (task.isSuccessful()) {
            fragment.progress.saveUserData(fragment.progress.getUserId(), fragment.progress.getUserName(), imageName);
        } else {
            Toast.makeText(fragment.getActivity(), "Image upload failed, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
