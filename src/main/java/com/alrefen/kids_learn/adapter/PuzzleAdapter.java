/*
 * Binds a list of PuzzleItem records, shared by reference with the game, to rows inflated from
 * item_puzzle, with one TextView per row. The game changes the items in place and asks for a
 * rebind. Each bind reads colour, completion, hit count and selection fresh from the item, so the
 * holder caches nothing but the view.
 */
package com.alrefen.kids_learn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.model.PuzzleItem;

import java.util.ArrayList;

/**
 * The colour game's target list: a ball of each target colour with the hits still needed, a tick
 * once done; the current target is drawn full, the others faded.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.BallHolder> {
    private final Context context;
    private final ArrayList<PuzzleItem> items;

    public PuzzleAdapter(Context context, ArrayList<PuzzleItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BallHolder(LayoutInflater.from(context).inflate(R.layout.item_puzzle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BallHolder holder, int position) {
        PuzzleItem item = items.get(position);
        holder.ballText.setBackgroundColor(item.getColorValue());
        // A completed item shows the tick in place of its count. Otherwise the hit count is
        // concatenated into text, so 3 becomes "3"; an int passed to setText would be read as a
        // resource id.
        holder.ballText.setText(item.isCompleted() ? "✓" : "" + item.getHitCount());
        holder.ballText.setAlpha(item.isSelected() ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BallHolder extends RecyclerView.ViewHolder {
        final TextView ballText;

        BallHolder(View view) {
            super(view);
            ballText = view.findViewById(R.id.ball_text);
        }
    }
}
