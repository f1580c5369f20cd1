/*
 * Binds the season's levels to grid cells: each cell shows the level number and a three-character
 * star string, and gets a click listener only when its level is open. The adapter reads the
 * fragment's levels and progress fields directly, so both must be set before binding.
 */
package com.alrefen.kids_learn.screens.seasons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.model.Level;

class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelHolder> {
    final SeasonFragment season;

    LevelAdapter(SeasonFragment season) {
        this.season = season;
    }

    @NonNull
    @Override
    public LevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LevelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LevelHolder holder, int position) {
        Level level = season.levels.get(position);
        // Open means at or below the stored current level: with a current level of 4, levels 1 to
        // 4 open and level 5 is locked.
        boolean open = level.getId() <= season.progress.getCurrentLevel();
        holder.levelText.setText("" + level.getId());
        // The three-character window starts at 3 minus the stars: 0 stars gives ☆☆☆, 2 gives ★★☆
        // and 3 gives ★★★, while stars outside 0..3 throw StringIndexOutOfBoundsException.
        holder.starsText.setText("★★★☆☆☆".substring(3 - level.getStars(), 6 - level.getStars()));
        holder.itemView.setBackgroundResource(open ? R.drawable.round_normal : R.drawable.round_locked);
        // A locked cell gets a null listener, which also clears any listener left on a recycled
        // view from an earlier binding.
        holder.itemView.setOnClickListener(open ? new LevelClickListener(season, level.getId()) : null);
    }

    @Override
    public int getItemCount() {
        return season.levels.size();
    }

    static class LevelHolder extends RecyclerView.ViewHolder {
        final TextView levelText;
        final TextView starsText;

        LevelHolder(View view) {
            super(view);
            levelText = view.findViewById(R.id.level_text);
            starsText = view.findViewById(R.id.level_stars);
        }
    }
}
