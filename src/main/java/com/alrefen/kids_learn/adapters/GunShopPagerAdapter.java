/*
 * Feeds a ViewPager with one page per gun, from an AdTypeItem list passed in by the shop.
 * ViewPager calls instantiateItem to build a page and destroyItem when the page leaves its range.
 * The page View itself is the key object, which is why isViewFromObject compares by identity.
 * Closing goes back through the shop fragment's hideGunShow.
 */
package com.alrefen.kids_learn.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.models.AdTypeItem;
import com.alrefen.kids_learn.screens.GunShopFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * The gun show over the shop: one page per gun, large, with its name; a tap on a page closes it.
 */
public class GunShopPagerAdapter extends PagerAdapter {
    private final ArrayList<AdTypeItem> guns;
    private final Activity activity;
    private final Typeface font;
    private final GunShopFragment shop;

    public GunShopPagerAdapter(ArrayList<AdTypeItem> guns, Activity activity, Typeface font, GunShopFragment shop) {
        this.guns = guns;
        this.activity = activity;
        this.font = font;
        this.shop = shop;
    }

    @Override
    public int getCount() {
        return guns.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdTypeItem gun = guns.get(position);
        // attachToRoot is false so the page gets the container's layout params, and the page is
        // added explicitly below.
        View page = activity.getLayoutInflater().inflate(R.layout.item_gun_show, container, false);
        TextView nameText = page.findViewById(R.id.gun_name);
        nameText.setTypeface(font);
        nameText.setText(gun.getName());
        Glide.with(activity)
                .load(Uri.parse("file:///android_asset/image/" + gun.getGunImage() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) page.findViewById(R.id.gun_image));
        page.setOnClickListener(new HideGunShowClickListener(shop));
        // A PagerAdapter must add the page itself. The returned View is the key that ViewPager
        // later hands to destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page View from instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }
}
