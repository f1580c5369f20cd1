/*
 * Shows the championship start screen and creates a game request when the player taps start. The
 * start button's StartChampionshipClickListener checks the profile, shows a loading dialog kept in
 * dialog, and calls sendGameRequest. sendGameRequest writes the player's name, image, gender, game
 * type and is_start false under game_request/<user id>/<request id>. GameRequestSentListener then
 * dismisses that dialog and, on success, stores the request id as the game session and opens the
 * stranger game.
 */
package com.alrefen.kids_learn.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public class ChampionshipStartFragment extends Fragment {

    private LinearLayout startButton;

    GameProgress preferences;

    private Activity activity;
    /**
     * Set to true by the click listener; while it is true, further taps on start do nothing.
     */
    boolean requestInProgress = false;
    AlertDialog dialog;

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.championship_start_screen, null);

        preferences = new GameProgress(getActivity());

        bindViews(rootView);

        bindClickListeners();

        activity = getActivity();

        return rootView;
    }
    final void sendGameRequest() {
        HashMap hashMap = new HashMap();
        hashMap.put("user_name", preferences.getUserName());
        hashMap.put("user_image", preferences.getUserImage());
        hashMap.put("user_gender", preferences.getUserGender());
        hashMap.put("game_type", "game_dual_dart");
        hashMap.put("is_start", false);

        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
        // The request id is the current time in milliseconds as a decimal string. It serves both
        // as the database key and as the session id handed to GameRequestSentListener.
        String requestId = "" + System.currentTimeMillis();
        rootRef.child("game_request")
                .child("" + preferences.getUserId())
                .child(requestId).setValue(hashMap)
                .addOnCompleteListener(new GameRequestSentListener(this,requestId));
    }
    private void bindViews(View rootView) {
        startButton = rootView.findViewById(R.id.start_championship);
    }

    private void bindClickListeners() {
        startButton.setOnClickListener(new StartChampionshipClickListener(this));
    }


}
