/*
 * Two independent chains start from the form: the camera path (permission, capture, JPEG upload,
 * ImageUploadListener) and the submit path (savePlayer, merge into Users, ProfileSaveListener back
 * to home). Both go through the shared GameProgress, and savePlayer sends the image name stored
 * there, so a new picture counts only after its upload has finished. The click listeners call the
 * package-visible helpers below.
 */
package com.alrefen.kids_learn.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * The player's name and picture. The camera's picture is uploaded at once to
 * User_profile_compressed_images/<uid>.jpg and becomes the player's image; submit saves the name
 * and image to GameProgress and Users/<uid>. In edit mode no picture is required.
 */
public class PlayerNameFragment extends Fragment {
    /**
     * One request code serves both the permission request and the capture activity; each callback
     * tells its own case by which method receives the code.
     */
    private static final int CAMERA_REQUEST = 1004;
    boolean isSubmitting;
    /**
     * Set only by the one-argument constructor; the no-argument constructor, which the framework
     * uses when it recreates the fragment, leaves it false.
     */
    boolean isEditMode;
    GameProgress progress;
    EditText nameInput;
    private ImageView playerImage;

    public PlayerNameFragment() {
    }

    public PlayerNameFragment(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params in the root's XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.player_name_fragment, null);
        progress = new GameProgress(getActivity());
        nameInput = view.findViewById(R.id.player_name);
        playerImage = view.findViewById(R.id.player_image);
        view.findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
        view.findViewById(R.id.submit_name).setOnClickListener(new NameSubmitClickListener(this));
        // Pre-fills a stored name so that edit mode starts from the current one; a null name
        // leaves the field empty.
        if (progress.getUserName() != null) {
            nameInput.setText(progress.getUserName());
        }
        return view;
    }

    final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    final void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for this request opens the camera; a denial, or a cancelled prompt with
        // empty results, does nothing.
        if (requestCode == CAMERA_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    final void openCamera() {
        // With no output URI the camera returns only a small thumbnail bitmap in the data extra,
        // and that thumbnail is what onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs a successful result that carries extras; after a cancelled capture or missing
        // data, neither the image nor the upload is touched.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap picture = (Bitmap) data.getExtras().get("data");
            playerImage.setImageBitmap(picture);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            // The file is named by user id, so a new picture overwrites the earlier upload at the
            // same path.
            String imageName = progress.getUserId() + ".jpg";
            FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(imageName).putBytes(bytes.toByteArray()).addOnCompleteListener(new ImageUploadListener(this, imageName));
        }
    }

    final void savePlayer() {
        String name = nameInput.getText().toString();
        // Stores the typed name locally with the current id and image before the remote write;
        // this method saves whatever text is in the field.
        progress.saveUserData(progress.getUserId(), name, progress.getUserImage());
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("user_name", name);
        profile.put("user_image", progress.getUserImage());
        // SetOptions.merge keeps the document's other keys, such as age and gender, and replaces
        // only the name and image; ProfileSaveListener runs after both success and failure.
        FirebaseFirestore.getInstance().collection("Users").document(progress.getUserId()).set(profile, SetOptions.merge()).addOnCompleteListener(new ProfileSaveListener(this));
    }
}
