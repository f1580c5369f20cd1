/*
 * Completion handler for a Firestore document read that is treated as the other player's
 * championship record. It adds this match's score to any stored total, counts one more win, and
 * merges the new totals back into that player's document under the championship's dart_game
 * collection. The document's fields are the other player's id, name, gender and image, plus the
 * activity's userAge value. The outcome of the write goes to ScoreSaveSuccessListener and
 * ScoreSaveFailListener.
 */
package com.alrefen.kids_learn.GamePackage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

class ChampionshipScoreUpdater implements OnCompleteListener<DocumentSnapshot> {
    final NewDualGameActivity activity;
    final String championshipId;

    ChampionshipScoreUpdater(NewDualGameActivity activity, String championshipId) {
        this.activity = activity;
        this.championshipId = championshipId;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        // If the read failed, nothing is written.
        if(task.isSuccessful()) {
            DocumentSnapshot winnerSnapShot = task.getResult();
            // These are the values for a first win: the total is this match's score and the win
            // count is 1.
            long finalScore = activity.currentScore, wonMatches = 1;
            if(winnerSnapShot.exists()) {
                // Stored values are added only when current_score exists. For example, a stored
                // 300 points and 4 wins with a currentScore of 50 give 350 and 5.
                if(winnerSnapShot.contains("current_score")) {
                    finalScore += winnerSnapShot.getLong("current_score");
                    wonMatches = wonMatches + winnerSnapShot.getLong("no_of_matches_won");
                }
            }

            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("current_score",finalScore);
            dataMap.put("no_of_matches_won",wonMatches);
            dataMap.put("won_user_id",activity.otherUserId);
            dataMap.put("won_user_name",activity.otherUserName);
            dataMap.put("won_user_gender",activity.otherUserGender);
            dataMap.put("won_user_age", activity.userAge);
            dataMap.put("won_user_image", activity.otherUserPic);

            // A merge set overwrites only the seven keys in dataMap and keeps any other fields
            // already in the document.
            activity.firestore.collection("GameChampionships")
                    .document(championshipId)
                    .collection("dart_game")
                    .document(activity.otherUserId)
                    .set(dataMap, SetOptions.merge())
                    .addOnCompleteListener(new ScoreSaveSuccessListener(this))
                    .addOnFailureListener(new ScoreSaveFailListener(this));
        }
    }
}
