/*
 * Renders a list of RankingEntry rows in the order it is given; nothing here sorts. The place is
 * the row's position plus one. Entry fields are read directly. Profile pictures are loaded by
 * Glide from a Firebase Storage reference in the app's default bucket.
 */
package com.alrefen.kids_learn.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.models.RankingEntry;
import com.alrefen.kids_learn.screens.RankingListFragment;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;

/**
 * Rows of the championship ranking, in the order of the query: place, picture, name, wins, score.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingHolder> {
    private final Activity activity;
    private final ArrayList<RankingEntry> entries;

    public RankingAdapter(Activity activity, ArrayList<RankingEntry> entries, RankingListFragment fragment) {
        this.activity = activity;
        this.entries = entries;
    }

    @NonNull
    @Override
    public RankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankingHolder(activity.getLayoutInflater().inflate(R.layout.item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankingHolder holder, int position) {
        RankingEntry entry = entries.get(position);
        // Places start at 1: position 0 shows as "1". Numbers are concatenated into strings
        // because setText(int) would look up a resource.
        holder.rankText.setText("" + (position + 1));
        holder.nameText.setText(entry.won_user_name);
        holder.winsText.setText("" + entry.no_of_matches_won);
        holder.scoreText.setText("" + entry.current_score);
        // A null or empty image name skips the load entirely, so no Storage child is built from
        // it.
        if (entry.won_user_image != null && entry.won_user_image.length() > 0) {
            // The name is looked up under User_profile_compressed_images. The same placeholder
            // covers both the wait and a failed load, and dontAnimate stops Glide's default
            // transition.
            Glide.with(activity).load(FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(entry.won_user_image)).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).dontAnimate().into(holder.userImage);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class RankingHolder extends RecyclerView.ViewHolder {
        final TextView rankText, nameText, winsText, scoreText;
        final ImageView userImage;

        RankingHolder(View view) {
            super(view);
            rankText = view.findViewById(R.id.rank_text);
            userImage = view.findViewById(R.id.user_image);
            nameText = view.findViewById(R.id.user_name);
            winsText = view.findViewById(R.id.wins_text);
            scoreText = view.findViewById(R.id.score_text);
        }
    }
}
