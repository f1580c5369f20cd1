/*
 * Loads a font from the app's assets and writes it by reflection into the static Typeface field
 * named by the caller. Any later code that reads that field gets the asset font.
 */
package com.alrefen.kids_learn.CustomFontSetUp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/** Replaces one of Typeface's static default fonts (DEFAULT, MONOSPACE, SERIF, ...) with an asset font. */
public class FontOverrider {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // This runs outside the try, so an exception from createFromAsset is not caught here.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The target is null because the field is static. A missing or unwritable field is
            // only logged, and the old font stays in place.
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontOverrider", "can not replace " + staticTypefaceFieldName + ": " + e.getMessage());
        }
    }
}
