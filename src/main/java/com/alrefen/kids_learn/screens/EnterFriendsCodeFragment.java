/*
 * Screen where a player types a friend's game code to join a match. onCreateView loads the local
 * GameProgress, binds the views and wires two listeners. SubmitCodeClickListener checks the code
 * length and calls checkGameCode, which looks the code up under game_request and passes the result
 * to GameRequestCheckListener. CreateFriendCodeClickListener switches to the code-creation screen.
 * The fields settings, codeInput and gameRequestRef are package-visible because those listeners
 * read them.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterFriendsCodeFragment extends Fragment {
    private Activity activity;
    TextInputEditText codeInput;
    private TextView createCodeText;
    DatabaseReference gameRequestRef;
    private CircleImageView profileImage;
    private Button startButton;
    GameProgress settings;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enter_friends_code_screen, null);
        this.settings = new GameProgress(getActivity());
        // This reference points at the database root; checkGameCode and GameRequestCheckListener
        // build the game_request path from it.
        this.gameRequestRef = FirebaseDatabase.getInstance().getReference();
        bindViews(view);
        // bindViews must run first, because the listeners attach to the views it finds.
        setClickListeners();
        // The avatar is fetched only when a non-empty image name is stored; otherwise the layout's
        // own image stays.
        if (!(this.settings.getUserImage() == null || this.settings.getUserImage().length() <= 0)) {
            // Disk caching is off, so a changed picture under the same name is fetched again; the
            // placeholder covers both loading and errors.
            Glide.with(getActivity()).load(FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(this.settings.getUserImage())).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(this.profileImage);
        }
        this.activity = getActivity();
        Log.e("jkhsdfsdf", "this is steearing " + this.settings.getSteeringMode());
        return view;
    }

    private void bindViews(View view) {
        this.profileImage = (CircleImageView) view.findViewById(R.id.user_profile_image);
        this.codeInput = (TextInputEditText) view.findViewById(R.id.enter_game_code);
        this.createCodeText = (TextView) view.findViewById(R.id.create_code_text);
        this.startButton = (Button) view.findViewById(R.id.start_game_after_code);
    }

    private void setClickListeners() {
        this.startButton.setOnClickListener(new SubmitCodeClickListener(this));
        this.createCodeText.setOnClickListener(new CreateFriendCodeClickListener(this));
    }

    final void checkGameCode() {
        // Upper-casing makes codes case-insensitive, so abc123 looks up game_request/ABC123;
        // GameRequestCheckListener upper-cases the same way when it writes.
        this.gameRequestRef.child("game_request").child(this.codeInput.getText().toString().toUpperCase()).addListenerForSingleValueEvent(new GameRequestCheckListener(this));
    }
}
