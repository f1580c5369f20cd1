/*
 * Waits up to thirty seconds for someone to answer this player's championship request and
 * otherwise picks a stored opponent. onCreate attaches MatchStartedListener to
 * game_request/<uid>/<game_session> and starts a LoadingCountdownTimer at the same time. When the
 * timer ends first, handleTimeout asks Firestore for other players, and the chosen one comes back
 * through acceptGameRequest, which reads the request once more before the match is written. The
 * three flags are shared state that the listener and timer classes, which all get this activity,
 * can read and set. onDestroy stops both the timer and the listener.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Waits for another player to accept this player's championship request
 * (game_request/<uid>/<game_session>). When the countdown ends first, a stored player from Users
 * becomes the opponent.
 */
public class ChampionshipLoadingScreen extends AppCompatActivity {
    /**
     * 30000 ms with a 1000 ms tick gives thirty countdown steps.
     */
    static final long WAIT_MILLIS = 30000;
    boolean requestAccepted = false;
    boolean matchStarted = false;
    boolean timerRunning = false;
    GameProgress gameProgress;
    String requestKey;
    TextView countdownText;
    DatabaseReference database;
    ValueEventListener requestListener;
    LoadingCountdownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_championship_loading_screen);
        countdownText = (TextView) findViewById(R.id.countdown_text);
        gameProgress = new GameProgress(this);
        requestKey = getIntent().getStringExtra("game_session");
        database = FirebaseDatabase.getInstance().getReference();
        // Kept in a field because onDestroy must remove the same instance.
        requestListener = new MatchStartedListener(this);
        database.child("game_request").child("" + gameProgress.getUserId()).child(requestKey)
                .addValueEventListener(requestListener);
        // Runs in parallel with the request listener; whichever side acts first decides how the
        // match starts.
        countDownTimer = new LoadingCountdownTimer(this, WAIT_MILLIS, 1000);
        countDownTimer.start();
    }

    /** Looks for a stored player other than this one to play against. */
    void handleTimeout() {
        // whereNotEqualTo drops this player's own document; Firestore also leaves out documents
        // with no user_id field.
        FirebaseFirestore.getInstance().collection("Users")
                .whereNotEqualTo("user_id", gameProgress.getUserId())
                .get()
                .addOnCompleteListener(new QueryResultListener(this))
                .addOnFailureListener(new LoadingFailureListener(this));
    }

    /**
     * The arguments reach AcceptRequestDataListener in a different order (gender, database,
     * gamesPlayed, matchesWon, age), so keep both lists in step when changing one.
     */
    void acceptGameRequest(String uid, String name, String img, long matchesWon, String gender, long gamesPlayed, long age) {
        database.child("game_request").child("" + gameProgress.getUserId()).child(requestKey)
                .addListenerForSingleValueEvent(new AcceptRequestDataListener(this, uid, name, img, gender, database, gamesPlayed, matchesWon, age));
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown cannot call handleTimeout after the screen is gone.
        countDownTimer.cancel();
        database.child("game_request").child("" + gameProgress.getUserId()).child(requestKey)
                .removeEventListener(requestListener);
        super.onDestroy();
    }
}
