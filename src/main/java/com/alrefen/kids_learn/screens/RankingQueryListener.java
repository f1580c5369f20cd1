/*
 * Receives the top-25 leaderboard query and loads it into RankingListFragment. Each document is
 * mapped to a RankingEntry and appended to entries, then the dialog is closed and the adapter
 * refreshed. On failure, the dialog is closed and a retry toast is shown.
 */
package com.alrefen.kids_learn.screens;

import android.widget.Toast;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.models.RankingEntry;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

class RankingQueryListener implements OnCompleteListener<QuerySnapshot> {
    final CurrentChampionshipListener listener;

    RankingQueryListener(CurrentChampionshipListener listener) {
        this.listener = listener;
    }

    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            // Results arrive already sorted by the query, so appending them in order keeps the
            // rank order.
            for (DocumentSnapshot snap : task.getResult()) {
                RankingEntry entry = snap.toObject(RankingEntry.class);
                this.listener.fragment.entries.add(entry);
            }
            // The dialog is dismissed on both branches, so the one opened in onCreateView is
            // closed whichever way the query ends.
            GameUtils.dismissProgressDialog(this.listener.fragment.getActivity(), this.listener.fragment.dialog);
            this.listener.fragment.rankingAdapter.notifyDataSetChanged();
        } else {
            GameUtils.dismissProgressDialog(this.listener.fragment.getActivity(), this.listener.fragment.dialog);
            Toast.makeText(this.listener.fragment.getActivity(), "Ranking could not be loaded, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
