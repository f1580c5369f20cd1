/*
 * Static helpers that the screens call directly; none of them keep state apart from the shared
 * Random. The sound helpers read the sound setting through a new GameProgress on each call.
 * Loading dialogs are shown when created, and the caller must keep them so they can be dismissed
 * through the null-safe dismiss helpers. The time helpers chain whole-unit divisions, and the
 * number helpers turn asset names into digits and amounts into short labels.
 */
package com.alrefen.kids_learn;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Random;

/** Shared helpers: sounds, loading dialogs, messages, time spans, sizes and number strings. */
public class GameUtils {
    /**
     * One static generator shared by randomCode and by any caller that reaches it, since it is
     * public.
     */
    public static Random random = new Random();
    /**
     * 36 symbols, so each code character has 36 equally likely values.
     */
    private static final String CODE_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    // sizes: dp to pixels with the display density
    public static int getInDp(int dp) {
        // Uses the system display density, not an activity's. Example: density 2.75 and dp 10 give
        // 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int scale(int units) {
        return getInDp(units);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Decodes a drawable at the smallest power-of-two sample size that still covers the size asked. */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image size, with no pixels allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        // Doubles while both halved sides still reach the request. Example: a 2000x1000 image for
        // 400x300 goes 1 to 2, then stops because 1000/4 = 250 < 300, and decodes at about
        // 1000x500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        // Second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** Pulses a button or decoration to draw the eye. */
    public static void animateView(View view) {
        // Grows by 10% about the view's centre, since both pivots are 0.5 relative to itself.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        // With REVERSE and INFINITE it keeps shrinking back and growing until the view's animation
        // is cleared or replaced.
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    // sounds, played only while the sound setting is on
    private static void playEffect(Context context, int effect) {
        // Checks the stored setting on every call, so a change on the settings screen takes effect
        // at once.
        if (new GameProgress(context).getSoundState() == GameConstants.SOUND_ON) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect, 1f);
        }
    }

    public static void playClickSound(Context context) {
        playEffect(context, AudioManager.FX_KEY_CLICK);
    }

    public static void playBackSound(Context context) {
        playEffect(context, AudioManager.FX_KEYPRESS_RETURN);
    }

    public static void playPopupSound(Context context) {
        playEffect(context, AudioManager.FX_KEYPRESS_STANDARD);
    }

    /**
     * These event hooks only play a sound: the popup sound for unlock, prepare, save and game
     * over.
     */
    public static void onWeaponUnlocked(Context context) {
        playPopupSound(context);
    }

    public static void prepareGame(Activity activity) {
        playPopupSound(activity);
    }

    public static void saveProgress(Activity activity) {
        playPopupSound(activity);
    }

    public static void onGameOver(Activity activity) {
        playPopupSound(activity);
    }

    /**
     * The click sound is used for screen change, game start, the font screen and leaving to the
     * menu.
     */
    public static void prepareScreenChange(Activity activity) {
        playClickSound(activity);
    }

    public static void onGameStart(Context context) {
        playClickSound(context);
    }

    public static void onFontScreenOpen(Context context) {
        playClickSound(context);
    }

    public static void exitToMenu(Activity activity) {
        playClickSound(activity);
    }

    // loading dialogs
    public static AlertDialog createLoadingDialog(Activity activity) {
        // Not cancelable, so back or an outside tap cannot close it. It is already showing when
        // returned, and the caller must keep it to dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog createProgressDialog(Activity activity) {
        return createLoadingDialog(activity);
    }

    public static AlertDialog showLoadingDialog(Activity activity) {
        return createLoadingDialog(activity);
    }

    public static AlertDialog showProgressDialog(Activity activity) {
        return createLoadingDialog(activity);
    }

    public static AlertDialog showLoading(FragmentActivity activity) {
        return createLoadingDialog(activity);
    }

    public static void dismissLoadingDialog(Activity activity, AlertDialog dialog) {
        // The dismiss is skipped when the activity is null or finishing.
        if (activity != null && !activity.isFinishing()) {
            dismissDialog(dialog);
        }
    }

    public static void dismissProgressDialog(FragmentActivity activity, AlertDialog dialog) {
        dismissLoadingDialog(activity, dialog);
    }

    public static void hideLoadingDialog(FragmentActivity activity, AlertDialog dialog) {
        dismissLoadingDialog(activity, dialog);
    }

    public static void dismissDialog(AlertDialog dialog) {
        // Null-safe and does nothing when the dialog is hidden, so calling it twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // messages
    public static void showMessage(Context context, String message, boolean success) {
        // The text is shown as a short toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int type, String message, boolean success) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageDialog(Context context, int type, String message, boolean success) {
        // A null listener on OK just closes the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMaxLevelToast(Activity activity) {
        // Fixed English text.
        Toast.makeText(activity, "Already at the maximum level", Toast.LENGTH_SHORT).show();
    }

    public static void showMaxLevelMessage(FragmentActivity activity) {
        showMaxLevelToast(activity);
    }

    // whole time units elapsed between two epoch-millisecond times
    public static long secondsBetween(long start, long end) {
        // Integer division truncates toward zero. Example: 119999 ms gives 119 s, and
        // minutesBetween then gives 1.
        return (end - start) / 1000L;
    }

    public static long minutesBetween(long start, long end) {
        return secondsBetween(start, end) / 60L;
    }

    public static long hoursBetween(long start, long end) {
        return minutesBetween(start, end) / 60L;
    }

    public static long daysBetween(long start, long end) {
        // Example: 90,000,000 ms gives 90000 s, then 1500 min, then 25 h, then 1 day.
        return hoursBetween(start, end) / 24L;
    }

    public static long timeDifference(long start, long end) {
        return secondsBetween(start, end);
    }

    // number strings
    /** The digits of a name such as "gun_12" or "season_3". */
    public static String extractNumber(String value) {
        // Removes every non-digit, so "gun_12" gives "12"; digits in several places are joined, so
        // "a1b2" gives "12".
        return value.replaceAll("[^0-9]", "");
    }

    /** Saved gun, arrow and fire gun values are asset names ("gun_3"); the index is their number. */
    public static String decodeValue(String value) {
        return extractNumber(value);
    }

    /** Short label for a coin amount: 950, 1.5K, 2.3M. */
    public static String formatAmount(long amount) {
        if (amount < 1000) {
            return String.valueOf(amount);
        }
        if (amount < 1000000) {
            // Example: 1550 gives 1.55, then "1.5K"; 2000 gives "2K"; 999999 gives "999.9K".
            return trim(amount / 1000d) + "K";
        }
        return trim(amount / 1000000d) + "M";
    }

    private static String trim(double value) {
        // floor truncates instead of rounding, so 1990 shows 1.9K. Locale.US keeps a dot so the
        // ".0" check below works.
        String text = String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // Drops a trailing ".0": "2.0" becomes "2".
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    public static String formatNumber(long amount) {
        return formatAmount(amount);
    }

    public static String randomCode(int length) {
        StringBuilder code = new StringBuilder();
        // Each character is drawn on its own from CODE_CHARS with the shared Random.
        for (int i = 0; i < length; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }
}
