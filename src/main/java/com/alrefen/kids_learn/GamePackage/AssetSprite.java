/*
 * Loads a sprite bitmap from the app assets, choosing the file by the name GameProgress returns,
 * and scales it to GameUtils.scale(8) by GameUtils.scale(22). The constructor also sets offset and
 * an empty bounds rectangle. reset() puts x and y back to zero, replaces bounds with a new empty
 * Rect and hides the sprite.
 */
package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetSprite {

    Bitmap sprite; Rect bounds;
    int spriteWidth = 10,spriteHeight = 20,frame = 0,offset,x,y; boolean visible = false;


    public AssetSprite(Context context){
        GameProgress dataManager = new GameProgress(context);
        AssetManager assets = context.getAssets();
        InputStream spriteStream = null;
        try{
            // The asset path is image/ plus the stored sprite name plus .png; if opening it throws
            // IOException, the empty catch leaves sprite, offset and bounds at their defaults.
            spriteStream = assets.open("image/"+dataManager.getSpriteName()+".png");
            sprite = BitmapFactory.decodeStream(spriteStream);
            sprite = Bitmap.createScaledBitmap(sprite,GameUtils.scale(8),GameUtils.scale(22),false);// (8,22 scaling the width and height)
            offset = GameUtils.scale(12);
            bounds = new Rect();
            spriteStream.close();
        }catch (IOException e){

        }
    }

    public void reset() {

        x =y=0;bounds = new Rect();
        visible=false;
    }

}
