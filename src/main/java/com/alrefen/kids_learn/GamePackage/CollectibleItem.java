package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

public class CollectibleItem {
    int extra;
    int posX, posY;
    Bitmap bitmap;
    int radius = 10;
    private Rect bounds;
    private SoundPlayer listener;
    private int kind;
    private int category;
    private int resId;

    /**
     * kind is the colour of the bubble that dropped the item, category its item type, and
     * drawableId the picture that gets decoded.
     */
    public CollectibleItem(Context context, int kind, int drawableId, SoundPlayer listener, int startX, int startY, int category) {

        // Any failure here is only logged, which leaves bitmap and bounds null.
        try {

            this.kind = kind;
            this.category = category;
            this.resId = drawableId;

            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            // coins and gems are drawn smaller than the other items
            if (drawableId == R.drawable.coin || drawableId == R.drawable.gem_diamond) {
                bitmap = Bitmap.createScaledBitmap(bitmap, GameUtils.scale(32), GameUtils.scale(32), false);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, GameUtils.scale(42), GameUtils.scale(42), false);
            }
            posX = startX;
            posY = startY;
            radius = GameUtils.scale(20);
            if (drawableId == R.drawable.coin || drawableId == R.drawable.gem_diamond) {
                // Bounds match the drawn size: 32 for coins and gems, 42 otherwise, both scaled.
                bounds = new Rect(posX, posY, posX + GameUtils.scale(32), posY + GameUtils.scale(32));
            } else {
                bounds = new Rect(posX, posY, posX + GameUtils.scale(42), posY + GameUtils.scale(42));
            }
            this.listener = listener;
        } catch (Exception e) {
            Log.e("kjdfdssfss", "this is error " + e.getMessage());
        }
    }

    public int getKind() {
        return kind;
    }

    public int getCategory() {
        return category;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void applyEffect() {
        // Categories 2 and 3 (coins and diamonds) get the true variant of the reward sound.
        if (category == 2 || category == 3)
            listener.requestRewardSound(true);
        else
            listener.requestRewardSound(false);
    }

    public void fall() {
        // Each call moves the item down by scale(5) and rebuilds bounds at the new position, at
        // the size the constructor gave them.
        posY += GameUtils.scale(5);
        bounds = new Rect(posX, posY, posX + bounds.width(), posY + bounds.height());
    }
}
