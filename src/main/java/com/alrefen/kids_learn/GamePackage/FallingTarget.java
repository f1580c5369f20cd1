/*
 * Models one opponent target that falls from above the screen while drifting sideways and bouncing
 * off the side edges. The name-only constructor sets only strings; the full constructor or init
 * fills in position, random speeds, bitmaps and bounds. update moves the target once per frame.
 * applyHit subtracts damage from hitPoints until respawn records a hit box at the knocked-out spot
 * and spawn sends the target back to the top.
 */
package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

import java.util.Random;

public class FallingTarget {
    public int spawnCount;
    String label;
    Paint paint, labelPaint;
    Bitmap image, overlay;
    Rect bounds;
    int posX, posY;
    int bonus = 0;
    /**
     * verticalSpeed is minSpeed + nextInt(speedRange), so 1 to 6 with these defaults.
     */
    int speedRange = 6;
    int minSpeed = 1;
    int verticalSpeed;
    private int horizontalSpeed;
    boolean waiting, dropped;
    private int horizontalMargin, verticalMargin;
    /**
     * Lowered only by applyHit in this class; respawn runs once it reaches 0 or below.
     */
    int hitPoints;
    /**
     * Null until the first respawn; afterwards it marks where the target was knocked out and stays
     * there while the target moves on.
     */
    private Rect hitBox;

    int bottomLimit = 0;
    /**
     * Zero until respawn, which sets them one overlay width left of and two overlay heights above
     * the knocked-out position.
     */
    int lastX, lastY;
    int topLimit = 0;
    int cooldown = 0;
    Random random;
    private boolean movingRight = false;

    private boolean active = false;
    /**
     * Exclusive bound for random x positions: 500 from the full constructor, or read from
     * GameProgress in init. The name-only constructor leaves it 0, and nextInt(0) throws, so init
     * must run before spawn.
     */
    private int randomRange;
    int frameCount = 0;
    int ticks = 0;
    private SoundPlayer callback;
    /**
     * Static, so the GameProgress from the latest init on any instance is the one respawn reads.
     */
    private static GameProgress gameConfig;
    private int index;
    String name;
    String iconName;
    String soundName;
    String tag;

    public FallingTarget(String name, String iconName, String soundName, String tag) {
        this.name = name;
        this.iconName = iconName;
        this.soundName = soundName;
        this.tag = tag;
    }

    /**
     * Switches the target to active and restarts its frameCount.
     */
    public void setLabel(String label, Paint paint) {
        this.label = label;
        this.labelPaint = paint;
        active = true;
        frameCount = 0;
    }

    public int getIndex() {
        return index;
    }


    public Rect getHitBox() {
        return hitBox;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by name, ignoring case, so "Lion" equals "lion".
        FallingTarget num = (FallingTarget) obj;
        if (num.name.equalsIgnoreCase(this.name))
            return true;
        else
            return false;
    }


    public Bitmap getImage() {
        return image;
    }

    public String getSoundName() {
        return soundName;
    }

    public String getIconName() {
        return iconName;
    }

    public Rect getBounds() {
        return bounds;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Sends the target back above the screen with a new random x and vertical speed, keeping its
     * direction and horizontal speed. bounds take the overlay's size, so overlay must be set
     * first.
     */
    public void spawn() {
        random = new Random();
        posX = random.nextInt(randomRange);
        posY = -100;
        waiting = true;
        random = new Random();
        verticalSpeed = (minSpeed + random.nextInt(speedRange));
        bounds = new Rect(posX, posY, posX + overlay.getWidth(), posY + overlay.getHeight());
    }

    /**
     * Each frame it moves down by scale(verticalSpeed) plus gravity and sideways by
     * horizontalSpeed in the current direction. Nothing happens before bounds exist.
     */
    public void update() {
        if (bounds != null) {
            ticks++;
            posY = posY + GameUtils.scale(verticalSpeed) + GameConstants.gravity;

            Log.e("dnfskfsf", "usery " + posY + " vertical speed is " + verticalSpeed + " Horizontal speed " + horizontalSpeed);
            if (movingRight) {
                posX = posX + horizontalSpeed;
            } else {
                posX = posX - horizontalSpeed;
            }
            // bounce off the left and right screen edges
            if (posX <= 0) {
                movingRight = true;
            }

            // Turns back when the overlay would cross the right edge; with a 1080-wide screen and
            // a 36-px overlay, that is at x >= 1044.
            if (posX >= NewDualGameView.screenWidth - overlay.getWidth()) {
                movingRight = false;
            }

            // bounds become a fixed scale(40) square every frame, whatever size they were built
            // with.
            bounds.left = posX;
            bounds.top = posY;
            bounds.right = posX + GameUtils.scale(40);
            bounds.bottom = posY + GameUtils.scale(40);
        }
    }

    public Bitmap getOverlay() {
        return overlay;
    }


    /**
     * Fills in what the name-only constructor skips. Any exception is caught and logged, which can
     * leave later fields unset.
     */
    public void init(Context context, Bitmap image, boolean state, boolean isResize) {

        try {
            gameConfig = new GameProgress(context);
            this.image = image;


            // The image is rescaled only when isResize is true and an image is given; otherwise it
            // is kept as passed.
            if (isResize && image != null) {
                this.image = Bitmap.createScaledBitmap(this.image, GameUtils.scale(35), GameUtils.scale(35), false);

            }
            horizontalMargin = 8;
            verticalMargin = 20;
            random = new Random();
            randomRange = gameConfig.getRandomRange();
            posX = random.nextInt(randomRange);
            // scale(0..4) here against scale(0..3) in the full constructor; a zero speed makes the
            // target fall straight down.
            horizontalSpeed = GameUtils.scale(random.nextInt(5));
            // Even x starts moving right and odd x left, so x = 42 goes right and x = 43 goes
            // left.
            if (posX % 2 == 0)
                movingRight = true;
            else
                movingRight = false;
            posY = -GameUtils.scale(100);

            verticalSpeed = (minSpeed + random.nextInt(speedRange));
            waiting = false;
            dropped = false;
            overlay = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_over_lay);
            overlay = Bitmap.createScaledBitmap(overlay, GameUtils.scale(36), GameUtils.scale(36), false);
            bounds = new Rect(posX, posY, posX + GameUtils.scale(32), posY + GameUtils.scale(32));
            Log.e("sdfhkjdds", "during adding user rect is " + bounds);
            cooldown = 10;
            lastX = 0;
            lastY = 0;
        } catch (Exception e) {

            Log.e("sfsdfsfds", "this is error " + e.getMessage());

        }
    }

    /**
     * Builds a ready-to-fall target with randomRange fixed at 500 and bounds as a scale(35)
     * square. image is only replaced when the argument is non-null.
     */
    public FallingTarget(String name, String iconName, String soundName, String tag, Bitmap image, Bitmap overlay, SoundPlayer callback, Paint paint) {
        this.callback = callback;
        this.paint = paint;
        this.name = name;
        this.iconName = iconName;
        this.soundName = soundName;
        this.tag = tag;
        bonus = 0;
        if (image != null) {
            this.image = image;
        }
        ticks = 0;
        spawnCount = 30;
        horizontalMargin = 8;
        verticalMargin = 20;

        random = new Random();
        randomRange = 500;
        posX = random.nextInt(randomRange);
        horizontalSpeed = GameUtils.scale(random.nextInt(4));
        if (posX % 2 == 0)
            movingRight = true;
        else
            movingRight = false;
        posY = -GameUtils.scale(100);

        verticalSpeed = (minSpeed + random.nextInt(speedRange));
        waiting = false;
        dropped = false;
        this.overlay = overlay;
        bounds = new Rect(posX, posY, posX + GameUtils.scale(35), posY + GameUtils.scale(35));
        // Set 5 scaled units beyond the starting bounds and not moved afterwards.
        bottomLimit = bounds.bottom + GameUtils.scale(5);
        topLimit = bounds.top - GameUtils.scale(5);
        Log.e("sdfhkjdds", "during adding user rect is " + bounds);
        cooldown = 10;
        lastX = 0;
        lastY = 0;
    }

    /**
     * Does nothing unless overlay exists and hit is true. For example, hitPoints 3 with damage 2
     * leaves 1 and plays the arrow sound; a second hit gives -1 and a respawn.
     */
    public void applyHit(boolean hit, int damage) {
        if (overlay != null && hit) {
            hitPoints = hitPoints - damage;
            if (hitPoints <= 0) {
                respawn(true);
            } else {
                callback.requestArrowSound();
            }
        }
    }

    private void respawn(boolean state) {
        // The hit box is taken before the position changes. It spans vertically from overlay
        // height above y (less verticalMargin) to verticalMargin + 25 below y. Horizontally it
        // runs from horizontalMargin left of x to overlay width + 25 right of it.
        hitBox = new Rect(bounds);
        hitBox.top = (posY - overlay.getHeight() + GameUtils.scale(verticalMargin));
        hitBox.bottom = (posY + GameUtils.scale(verticalMargin) + GameUtils.scale(25));
        hitBox.left = posX - GameUtils.scale(horizontalMargin);
        hitBox.right = (posX + overlay.getWidth() - GameUtils.scale(horizontalMargin) + GameUtils.scale(25));
        cooldown = 0;
        lastX = posX - overlay.getWidth();
        lastY = posY - overlay.getHeight() * 2;

        // spawn at the end resets posX and posY again.
        posY = -GameUtils.scale(100);
        waiting = true;
        posX = random.nextInt(randomRange);
        // Plays the bubble sound only while the game is running; applyHit always passes true.
        if (gameConfig.getState() == GameConstants.STATE_RUNNING && state) {
            callback.requestBubbleSound();
        }
        spawn();
    }
}
