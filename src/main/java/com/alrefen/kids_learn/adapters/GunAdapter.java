/*
 * Shows the shop's gun list in a RecyclerView, one item_gun cell per AdTypeItem, and hands every
 * tap back to the GunShopFragment through a GunClickListener built at bind time. The list is
 * shared with the fragment, which changes purchased and selected flags on its items and then
 * rebinds. The adapter keeps no state beyond these references.
 */
package com.alrefen.kids_learn.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.models.AdTypeItem;
import com.alrefen.kids_learn.screens.GunShopFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * The gun shop's grid: each gun with its picture, name and price, a lock until it is bought, and
 * a highlight on the selected one. A tap selects an owned gun or tries to buy it; a long press
 * shows the gun large.
 */
public class GunAdapter extends RecyclerView.Adapter<GunAdapter.GunHolder> {
    private final Activity activity;
    private final ArrayList<AdTypeItem> guns;
    private final GunShopFragment shop;

    public GunAdapter(Activity activity, ArrayList<AdTypeItem> guns, int selectedPosition, GunShopFragment shop) {
        this.activity = activity;
        this.guns = guns;
        this.shop = shop;
    }

    @NonNull
    @Override
    public GunHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GunHolder(activity.getLayoutInflater().inflate(R.layout.item_gun, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GunHolder holder, int position) {
        AdTypeItem gun = guns.get(position);
        // Gun pictures come from assets/image/, named by gunImage plus ".png". Glide's ALL
        // strategy caches both the source and the decoded result on disk.
        Glide.with(activity)
                .load(Uri.parse("file:///android_asset/image/" + gun.getGunImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.gunImage);
        holder.nameText.setText(gun.getName());
        // A gun with a ruby price above 0 shows that price. Any other gun falls back to its coin
        // price, so a cell never shows both.
        holder.priceText.setText(gun.getRubyPrice() > 0 ? gun.getRubyPrice() + " rubies" : gun.getCoinPrice() + " coins");
        // Owned guns (purchased not 0) hide the price with INVISIBLE, which keeps its space so the
        // layout does not shift. The lock uses GONE.
        holder.priceText.setVisibility(gun.getPurchased() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.lockImage.setVisibility(gun.getPurchased() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setBackgroundResource(gun.isSelected() ? R.drawable.green_selected_box : R.drawable.empty_rectangle);
        // A fresh listener on each bind captures this item and position, so a recycled cell never
        // acts on the gun it showed before.
        GunClickListener listener = new GunClickListener(shop, gun, position);
        holder.itemView.setOnClickListener(listener);
        holder.itemView.setOnLongClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return guns.size();
    }

    static class GunHolder extends RecyclerView.ViewHolder {
        final ImageView gunImage, lockImage;
        final TextView nameText, priceText;

        GunHolder(View view) {
            super(view);
            gunImage = view.findViewById(R.id.gun_image);
            lockImage = view.findViewById(R.id.lock_image);
            nameText = view.findViewById(R.id.gun_name);
            priceText = view.findViewById(R.id.price_text);
        }
    }
}
