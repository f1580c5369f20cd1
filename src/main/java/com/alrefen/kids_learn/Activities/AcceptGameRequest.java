/*
 * Shows another player's championship request and lets this player claim it. onCreate reads the
 * request's owner, key and the owner's profile from the intent extras, then keeps a live listener
 * on game_request/<other_user_id>/<game_session> so the screen follows the request's state. A tap
 * on the accept view calls acceptRequest, which swaps the live listener for one read of the same
 * node handled by GameRequestWriteListener. requestRef builds that path from otherUserId and
 * requestKey, so both must be set before any listener is attached or removed.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Another player's championship request (game_request/<other_user_id>/<game_session>): accept it
 * and play the duel as the accepter, or see that it expired.
 */
public class AcceptGameRequest extends AppCompatActivity {
    View acceptView;
    View expiredView;
    TextView statusText;
    TextView expireMessage;
    /**
     * Checked by acceptRequest before it touches the listeners; the listener classes get this
     * activity and can reach it.
     */
    boolean accepting = false;
    GameProgress gameProgress;
    DatabaseReference database;
    ValueEventListener statusListener;
    String otherUserId;
    String requestKey;
    String otherUserName;
    String otherUserPic;
    String otherUserGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_game_request);
        // The five extras arrive from whatever started this screen; requestRef needs other_user_id
        // and game_session.
        otherUserId = getIntent().getStringExtra("other_user_id");
        requestKey = getIntent().getStringExtra("game_session");
        otherUserName = getIntent().getStringExtra("other_user_name");
        otherUserPic = getIntent().getStringExtra("other_user_pic");
        otherUserGender = getIntent().getStringExtra("other_user_gender");
        gameProgress = new GameProgress(this);
        database = FirebaseDatabase.getInstance().getReference();
        acceptView = findViewById(R.id.accept_request);
        expiredView = findViewById(R.id.expired_view);
        statusText = (TextView) findViewById(R.id.status_text);
        expireMessage = (TextView) findViewById(R.id.expire_message);
        ((TextView) findViewById(R.id.other_user_name)).setText(otherUserName);
        // The listener holds this activity and presumably calls acceptRequest, the only method
        // here that claims the request.
        acceptView.setOnClickListener(new RequestActionClickListener(this));
        findViewById(R.id.back_arrow).setOnClickListener(new BackArrowListener(this));
        findViewById(R.id.back_button).setOnClickListener(new BackButtonListener(this));
        statusListener = new GameRequestStatusListener(this);
        // From here on, every change to the request node reaches GameRequestStatusListener until
        // the listener is removed.
        requestRef().addValueEventListener(statusListener);
    }

    DatabaseReference requestRef() {
        // The empty-string concatenation turns the id into a String child key; a missing extra
        // gives the key "null" instead of throwing.
        return database.child("game_request").child("" + otherUserId).child(requestKey);
    }

    /** Reads the request once and claims it while it is still open; the own claim is no expiry. */
    void acceptRequest() {
        if (!accepting) {
            // The live listener goes first, so it stops reacting to the node before the one-time
            // read starts.
            requestRef().removeEventListener(statusListener);
            requestRef().addListenerForSingleValueEvent(new GameRequestWriteListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed again on exit so it no longer fires into a finished activity.
        requestRef().removeEventListener(statusListener);
        super.onDestroy();
    }
}
