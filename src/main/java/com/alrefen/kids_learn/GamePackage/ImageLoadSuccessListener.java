/*
 * On a successful load, decodes the received bytes into a bitmap and crops it round. It then sets
 * up the opponent profile with it, rescaled to 35 scaled units, and starts the game. Nothing
 * happens without an opponent profile.
 */
package com.alrefen.kids_learn.GamePackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

 class ImageLoadSuccessListener implements OnSuccessListener<byte[]> {
    final NewDualGameActivity activity;

    ImageLoadSuccessListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        Log.e("kdjsfsdf", "image byte is obtained at position 0");
        Log.e("kjhdfksdfsfsf", "success case ");
        if (activity.opponentProfile != null) {
            Bitmap dst;
            dst = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap bitmap = activity.toCircleBitmap(dst);
            activity.opponentProfile.init(activity, bitmap, true, true);
            activity.beginGame();
        }
    }
}
