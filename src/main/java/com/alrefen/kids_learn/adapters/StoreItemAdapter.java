/*
 * Lists StoreItem packs in item_store cells and sends each tap to StoreShopFragment.onPackClicked
 * through a PackClickListener built on each bind. The list is shared by reference with the
 * fragment, which decides the packs and their order. The adapter only reads each item's image
 * resource, reward amount and price text.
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
import com.alrefen.kids_learn.models.StoreItem;
import com.alrefen.kids_learn.screens.StoreShopFragment;

import java.util.ArrayList;

/**
 * The store's packs: picture, amount and Play price; a tap starts the purchase of that pack.
 */
public class StoreItemAdapter extends RecyclerView.Adapter<StoreItemAdapter.PackHolder> {
    private final Activity activity;
    private final ArrayList<StoreItem> items;
    private final StoreShopFragment store;

    public StoreItemAdapter(Activity activity, ArrayList<StoreItem> items, StoreShopFragment store) {
        this.activity = activity;
        this.items = items;
        this.store = store;
    }

    @NonNull
    @Override
    public PackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackHolder(activity.getLayoutInflater().inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackHolder holder, int position) {
        StoreItem item = items.get(position);
        // getImageRes is a drawable resource id, so the image comes from the app's own resources.
        holder.packImage.setImageResource(item.getImageRes());
        // The reward is concatenated into a String, because an int passed straight to setText
        // would be read as a string resource id.
        holder.amountText.setText("" + item.getRewardAmount());
        // The price is already text and is shown unchanged.
        holder.priceText.setText(item.getPrice());
        // Rebuilt for each position, so the listener carries the item this cell currently shows.
        holder.itemView.setOnClickListener(new PackClickListener(store, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PackHolder extends RecyclerView.ViewHolder {
        final ImageView packImage;
        final TextView amountText, priceText;

        PackHolder(View view) {
            super(view);
            packImage = view.findViewById(R.id.pack_image);
            amountText = view.findViewById(R.id.amount_text);
            priceText = view.findViewById(R.id.price_text);
        }
    }
}
