/*
 * If the opponent's picture fails to load, builds the opponent profile from the placeholder
 * drawable cropped round. It then starts the game anyway, so a failed load does not block play.
 * With no opponent profile, only logging happens.
 */
package com.alrefen.kids_learn.GamePackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alrefen.kids_learn.R;
import com.google.android.gms.tasks.OnFailureListener;

class ImageLoadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final NewDualGameActivity activity;

    ImageLoadFailureListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjhdfksdfsfsf", "failure case ");
        if (activity.opponentProfile != null) {
            // fall back to the placeholder image from drawables
            Bitmap src = BitmapFactory.decodeResource(activity.getResources(), R.drawable.player_image_place_holder);
            Bitmap bitmap = activity.toCircleBitmap(src);
            // Same call as the success path except for the false flag; true still rescales the
            // image to 35 scaled units.
            activity.opponentProfile.init(activity, bitmap, false, true);
            activity.beginGame();
        }
        Log.e("kdjsfsdf", " image byte is error " + " at " + 0 + " error " + e.getMessage());
    }
}
