package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Sets up a friend match. When the view is built it shows a loading animation and the player's
 * profile image. It then writes an open request under a fresh six-character code to game_request
 * in the Firebase Realtime Database and shows the code. shareInvite puts gameCode into a share
 * message and listenForGameRequest watches that node, so both need createGameRequest to have run
 * first. The write's completion goes to WaitingRoomCompleteListener, code-layout taps to
 * WaitingRoomCancelClickListener, and enter-code taps to FriendCodeClickListener.
 */
public class PlayWithFriendFragment extends Fragment
{
        private CircleImageView profileImage;
        private ImageView loadingImage;

        String gameCode;
        private Activity activity;
        private LinearLayout shareCodeLayout;
        private TextView codeText;
        private TextView enterCodeButton;

    GameProgress userSession;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View rootView = layoutInflater.inflate(R.layout.play_with_friend_screen, null);

        userSession = new GameProgress(getActivity());

        bindViews(rootView);

        bindClickListeners();

        Glide.with(getActivity()).load(R.drawable.loading_bubble).into(loadingImage);

        // Fetched only when a non-empty image name is stored, from User_profile_compressed_images
        // in Firebase Storage. Disk caching is off, and the placeholder covers both loading and
        // failure.
        if(userSession.getUserImage() != null && userSession.getUserImage().length() > 0)
        {
            StorageReference profileRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(userSession.getUserImage());
            Glide.with(getActivity()).load(profileRef).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(profileImage);
        }

        activity = getActivity();

        createGameRequest();

        Log.e("jkhsdfsdf", "this is steearing " + userSession.getSteering());

        return rootView;
    }

    private void bindClickListeners()
    {
        shareCodeLayout.setOnClickListener(new WaitingRoomCancelClickListener(this));
        enterCodeButton.setOnClickListener(new FriendCodeClickListener(this));
    }

    // Publishes this player's open request under a random six-character code.
    private void createGameRequest()
    {
        HashMap<String, Object> gameRequest = new HashMap<>();
        gameRequest.put("user_id", userSession.getUserId());
        gameRequest.put("user_name", userSession.getUserName());
        gameRequest.put("user_image", userSession.getUserImage());
        gameRequest.put("user_gender", userSession.getUserGender());
        gameRequest.put("game_type", "game_dual_dart");
        gameRequest.put("is_start", false);

        DatabaseReference databaseReference;
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // Upper-cased once before use, so the code on screen, the database key and the shared text
        // all match.
        gameCode = "" + GameUtils.randomCode(6).toUpperCase();
        codeText.setText(gameCode);
        codeText.setTypeface(Typeface.DEFAULT_BOLD);

        shareCodeLayout.setVisibility(View.VISIBLE);
        // setValue replaces anything already stored under this code.
        databaseReference.child("game_request").child(gameCode).setValue(gameRequest).addOnCompleteListener(new WaitingRoomCompleteListener(this));
    }

    /**
     * Builds a store link from the package name and offers a plain-text invite with the player's
     * name and gameCode through a share chooser. If gameCode is still null, Java string
     * concatenation writes the word null.
     */
    final void shareInvite()
    {
        Uri uri = null;
        try
        {
            String packageName = getActivity().getPackageName();
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        }
        catch (ActivityNotFoundException anfe)
        {
            String appPackageName = getActivity().getPackageName();
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, userSession.getUserName() +" inviting you to play bubble blaster game");
        shareIntent.putExtra(Intent.EXTRA_TEXT, userSession.getUserName() +" inviting you to participate in online dual of bubble blaster game\n" + "CURRENT GAME CODE \n" + gameCode + "\n\nHit the below link and download the game and enter the above code, to join the championship with " + userSession.getUserName() + "\n" + uri);
        // The chooser asks the user for the target app on every share.
        startActivity(Intent.createChooser(shareIntent, "Share with "));
    }

    private void bindViews(View rootView)
    {
        shareCodeLayout = (LinearLayout) rootView.findViewById(R.id.share_code);
        profileImage = (CircleImageView) rootView.findViewById(R.id.user_profile_image);
        codeText = (TextView) rootView.findViewById(R.id.code);
        enterCodeButton = (TextView) rootView.findViewById(R.id.enter_friend_code);
        loadingImage = (ImageView) rootView.findViewById(R.id.loading);
    }

    /**
     * Reference and listener of the watch that listenForGameRequest starts. They are
     * package-private so classes beside this one can reach them; isJoined starts false and nothing
     * in this class changes it.
     */
    DatabaseReference gameRequestRef;
    ValueEventListener requestListener;
    boolean isJoined = false;

    /**
     * Points at game_request/<gameCode> and attaches a GameRequestValueListener.
     * addValueEventListener keeps delivering every change until the listener is removed, and each
     * call adds another listener while the fields keep only the newest.
     */
    final void listenForGameRequest()
    {
        gameRequestRef = FirebaseDatabase.getInstance().getReference();
        gameRequestRef = gameRequestRef.child("game_request").child(gameCode);
        requestListener = new GameRequestValueListener(this);
        gameRequestRef.addValueEventListener(requestListener);
    }

}
