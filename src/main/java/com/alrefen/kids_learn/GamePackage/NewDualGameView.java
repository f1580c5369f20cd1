/*
 * Runs a dart game on a SurfaceView. A draw thread locks the canvas each frame and calls
 * updateUsers, which drops spent targets, spawns a bonus QuestionBubble and refills the targets.
 * It then calls render, which draws the scene and tests dart collisions. A drag moves the launcher
 * along x and a release in the lower half fires one to three darts, which damage targets or the
 * bonus. A destroyed bonus leaves a CollectibleItem; catching it changes damage, catch area,
 * speed, coins, diamonds or hit mode, and results go to the hosting NewDualGameActivity. startGame
 * must run before frames draw, surfaceCreated starts the thread and surfaceDestroyed stops it.
 */
package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;
import com.alrefen.kids_learn.Activities.RudraMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class NewDualGameView extends SurfaceView implements SurfaceHolder.Callback, Runnable
{
    /**
     * render overwrites the width and height with the canvas size on every frame, so the stored
     * settings size only lasts until the first frame. comboLevel counts hits on targets that have
     * an image since the last miss, and setExpression uses it to pick the hit label. All three are
     * static, so every instance shares them.
     */
    public static int screenWidth = 400, screenHeight = 600, comboLevel;
    /**
     * True while the matching dart is in flight. onTouchEvent sets them only when all three are
     * false. A hit in hitUser or stickDart, or a dart passing the top edge, clears them again. The
     * power bar and every collision check read them.
     */
    public static boolean centerDartFired, rightDartFired, leftDartFired;
    private final int maxTime = 500, maxLives = 3;
    /**
     * hitPoints holds the score of the last kill, which grows with how high the target was; it is
     * not a target's health. shotCount is the rising power value shown while darts fly. limitY is
     * the line past which targets are dropped, damage is the per-hit damage, and arrowCount picks
     * the one, two or three dart layout.
     */
    private int shotCount = 0, bottomOffset = 0, limitY = 800,
            missCount = 0, hitPoints = 0, maxDarts = 30, dartSpeed = 5, coins = 0, diamonds = 0,
            damage = 10, arrowCount = 1, hitStreak = 0, targetSlotC = -1,
            targetSlotA = -1, targetSlotB = -1, animFrame = 0;
    /**
     * hitMode 0 is normal play. With hitMode 1, drawUsers hits every target whose getIndex equals
     * targetUserId with damage times 100. With hitMode 2 it hits every target that way.
     */
    int pickupLimit = 2000, spareCounter = 0, targetUserId = 0, hitMode = 0;
    private final int bonusInterval = 15000;

    private Random random;
    private int arrowY;
    /**
     * Extra damage from a category 6 pickup. hitUser adds it to damage, but stickDart and the
     * hit-mode branches in drawUsers do not use it.
     */
    int bonusDamage = 0;
    /**
     * While sensorControl is true, drags do not move the launcher. isRunning keeps the run loop
     * going and gates render. pause, resume and run use isPaused under pauseLock to hold the
     * thread after a frame. startDrawThread starts a thread only when surfaceReady is true.
     */
    private boolean loaded = false, sensorControl, isRunning, hitFlash, isPaused, surfaceReady = false;
    /**
     * Null before the first start and after stopDrawThread; startDrawThread creates a thread only
     * while this is null.
     */
    private Thread drawThread;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; run calls getHolder() itself instead
     * of reading this field.
     */
    private SurfaceHolder surfaceHolder;
    private RectF leftButtonRect, rightButtonRect;
    /**
     * The single bonus target, where null means there is none. updateUsers creates one on a refill
     * tick while it is null. updateUsers or drawBonusItem sets it back to null once its splatter
     * ends, it passes limitY, it lacks bounds or an image, or drawing it throws.
     */
    private QuestionBubble bonusItem;
    /**
     * Started in init and stopped in release; every target, bonus and pickup built here receives
     * it.
     */
    private SoundPlayer engine;
    /**
     * hitArea is rebuilt each frame in drawArrowRails around the launcher, and pickups that
     * overlap it are caught.
     */
    private Rect hitArea, targetRect;
    /**
     * Holds the one launcher bitmap loaded in init, so arrowFrame must stay 0 to index it.
     */
    private Bitmap[] arrowBitmaps = new Bitmap[1];
    /**
     * bottomBubble is rescaled to the canvas width every frame. healthBar is stretched to each
     * target's remaining health when drawn.
     */
    private Bitmap background, bottomBubble, sunRays, healthBar;
    /**
     * Monitor for isPaused: pause sets the flag, resume and stopDrawThread clear it and notifyAll,
     * and run waits on it.
     */
    private Object pauseLock;
    /**
     * One sprite per firing slot; hitUser and stickDart use dart type 1 for left, 2 for center and
     * any other value for right.
     */
    private AssetSprite leftDart, rightDart, centerDart;
    /**
     * arrowPaint fills the dashed trails drawn in drawArrowRails.
     */
    private Paint arrowPaint = new Paint(), overlayPaint = new Paint();
    /**
     * Thirteen splatter frames. Both destroy animations show each frame for two draw passes, so a
     * full splatter lasts 26 frames.
     */
    Bitmap[] splatterBitmaps = new Bitmap[13];
    /**
     * arrowOffset widens hitArea on every side when positive and narrows it when negative;
     * category 0 and 1 pickups set it.
     */
    int arrowFrame = 0, arrowOffset = 0;
    /**
     * Hosting context, set to null by release; most UI calls first check that it is a
     * NewDualGameActivity.
     */
    private Context context;

    /**
     * Current targets. updateUsers removes spent ones and appends new ones, and drawUsers draws
     * and hits them. After release sets the list to null, updateUsers starts an empty one.
     */
    private ArrayList<FallingTarget> users = new ArrayList<>();
    /**
     * Template set by startGame. Every image target is a copy of it, and every blank target shares
     * its overlay.
     */
    private FallingTarget currentUser;
    /**
     * Milliseconds for one full turn of a spinning hit label in drawUsers.
     */
    private final int tickInterval = 500;
    /**
     * Maps a bonus index to the value handed to QuestionBubble. updateUsers draws keys from 0 to
     * size minus 1, so the map must not be empty.
     */
    private HashMap<Integer, Integer> bonusWeights = new HashMap<>();
    /**
     * namePaint, white text in the bundled font, is passed to every FallingTarget created here.
     */
    private Paint namePaint = new Paint(), spareTextPaint = new Paint();
    /**
     * Pickups dropped by destroyed bonus items; render draws, moves, catches and expires them.
     */
    private ArrayList<CollectibleItem> pickups = new ArrayList<>();
    /**
     * Set only by startGame. render and onLogicTick do nothing until it is true, so currentUser is
     * not read while still null.
     */
    private boolean gameStarted;

    /**
     * Supplies screen size, dart settings, the launcher asset name and damage, all read once in
     * init.
     */
    GameProgress settings;
    /**
     * x of the launcher center. It starts at half the stored width and follows the finger on
     * ACTION_MOVE.
     */
    private int centerX;
    private int tick = 0;

    /**
     * One paint per hit label, given growing text sizes in init; setExpression pairs them with the
     * strings below.
     */
    private Paint greatPaint = new Paint(), perfectPaint = new Paint(), wowPaint = new Paint(), awesomePaint = new Paint(), massivePaint = new Paint(), outstandingPaint = new Paint();
    String wowText = "!! WOW !!";
    String awesomeText = "!! AWESOME !!";
    String massiveText = "!! MASSIVE !!";
    String outstandingText = "!! OUTSTANDING !!";
    String perfectText = "!! PERFECT !!";
    String greatText = "!! GREAT !!";

    /**
     * Every constructor funnels into init, so all loading and setup happens at construction time.
     */
    public NewDualGameView (Context context) {
        super(context);
        init(context);
    }

    public NewDualGameView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * Check if a falling pickup touches the launcher area
     * @param hitBox pickup bounding box
     */

    private boolean hitsDartArea (Rect hitBox) {
        // Rect.intersect returns true when the two rects overlap. hitArea is the rect built for
        // this frame by drawArrowRails, which render calls before its pickup loop.
        if (hitBox.intersect(hitArea)) {
            return true;
        }
        return false;
    }

    /**
     * Applies one dart hit to target userIndex, reports throw power and score to the activity,
     * then resets the dart of type dartType (1 left, 2 center, otherwise right) so it can fly
     * again.
     */
    private void hitUser (int userIndex, int dartType) {

        // comboLevel rises on every hit on a target with an image, before setExpression reads it.
        // The first kill after a miss therefore sees 1 and gets the wow label.
        if (users.get(userIndex).image != null) {
            comboLevel++;
        }


        if (users.size() > userIndex) {
            users.get(userIndex).applyHit(true, damage + bonusDamage);

            if (users.get(userIndex).hitPoints <= 0 && users.get(userIndex).image != null) {
                // Score grows with height. With screenHeight 1920, a target bottom at 720 and
                // density 3, (1920 - 720) / 60 gives 20 points.
                hitPoints = Math.round((screenHeight - users.get(userIndex).getBounds().bottom) / (20 * RudraMainActivity.density));
                setExpression(userIndex);
            }
        }

        // Each idle dart adds 33, counted before this dart is reset. With the single center dart,
        // left and right are idle and the bar shows 66. Three idle darts give 99, which the check
        // below raises to 100.
        int percentage = 0;
        if (!leftDartFired) {
            percentage = 33;
        }
        if (!centerDartFired) {
            percentage = percentage + 33;
        }
        if (!rightDartFired) {
            percentage = percentage + 33;
        }
        // The activity is told only when context is a NewDualGameActivity, so after release nulls
        // context, hits change no UI.
        if (context != null && context instanceof NewDualGameActivity) {
            if (percentage > 90) {
                ((NewDualGameActivity) context).setThrowPower(100);
            } else {
                ((NewDualGameActivity) context).setThrowPower(percentage);

            }
            Log.e("khjdsfsfsfdf", "dart collision " + hitPoints);

            // Only targets with an image add score; blank targets take damage without scoring.
            if (users.get(userIndex).image != null) {
                ((NewDualGameActivity) context).addScoreOnUi(hitPoints);
            }
            // Restarting shotCount makes the rising bar in drawDarts count from 0 on the next
            // throw.
            shotCount = 0;
        }
        Log.e("ksdfjhksfsf", "before set on dart collision " + "isCenterDartFired " + centerDartFired);
        //reset the darts
        if (dartType == 1) {
            // Clearing the flag lets onTouchEvent fire again once the other darts are idle too.
            // reset is the same call drawDarts uses when a dart passes the top edge.
            leftDartFired = false;
            leftDart.reset();
        } else if (dartType == 2) {
            centerDart.reset();
            centerDartFired = false;
        } else {
            rightDart.reset();
            rightDartFired = false;
        }

        Log.e("ksdfjhksfsf", "after set on dart collision " + "isCenterDartFired " + centerDartFired);

    }

    /**
     * Check if a darts collides with extra item
     *
     * @param hitBox extra item bounding box
     */
    private void checkBonusHit (Canvas canvas, Rect hitBox) {
        // Darts are tested right, left, then center. Each overlapping dart costs the bonus damage
        // and is reset through stickDart.
        if (hitBox.intersect(rightDart.bounds)) {
            stickDart(3);
        }
        if (hitBox.intersect(leftDart.bounds)) {
            stickDart(1);
        }
        if (hitBox.intersect(centerDart.bounds)) {
            stickDart(2);
        }
    }

    /**
     * Damages the extra item with a dart, drops a pickup when it is used up and resets that dart
     *
     * @param dartType 1 for the left dart, 2 for the center dart, anything else for the right dart
     */
    private void stickDart (int dartType) {
        // lives can go below zero. The pickup is created on the hit that brings lives to 0 or
        // less, at the bubble's current x and y, carrying its index, answer value and answer
        // index.
        if (bonusItem != null) {
            bonusItem.lives -= damage;
            if (bonusItem.lives <= 0) {
                pickups.add(new CollectibleItem(context, bonusItem.getIndex(), bonusItem.getAnswerValue(), engine, bonusItem.x, bonusItem.y, bonusItem.getAnswerIndex()));
                Log.e("kjhdfdskfdsf", "extra item " + bonusItem.getAnswerIndex());
            }
            bonusItem.hit(true, damage);
        }

        // Same 33-per-idle-dart bar as in hitUser, counted before this dart is reset.
        int percentage;
        if (!leftDartFired) {
            percentage = 33;
        } else {
            percentage = 0;
        }
        if (!centerDartFired) {
            percentage = percentage + 33;
        }
        if (!rightDartFired) {
            percentage = percentage + 33;
        }
        // Unlike hitUser, this always passes hitPoints, the score left from the last target kill,
        // to addScoreOnUi.
        if (context != null && context instanceof NewDualGameActivity) {
            if (percentage > 90) {
                ((NewDualGameActivity) context).setThrowPower(100);
            } else {
                ((NewDualGameActivity) context).setThrowPower(percentage);
            }
            ((NewDualGameActivity) context).addScoreOnUi(hitPoints);
            shotCount = 0;
        }
        // Dart types match hitUser: 1 resets the left dart, 2 the center, anything else the right.
        if (dartType == 1) {
            leftDartFired = false;
            leftDart.reset();
        } else if (dartType == 2) {
            centerDart.reset();
            centerDartFired = false;
        } else {
            rightDart.reset();
            rightDartFired = false;
        }
    }


    /**
     * Check if a darts collides with an user
     *
     * @param hitBox user image rectangle
     * @param k      user index passed to the collision method
     */
    private void checkUserHit (Canvas canvas, Rect hitBox, int k, int check) {
        // Tests the three dart boxes in turn, right first, and hands each overlap to hitUser with
        // the list index k and the dart type.
        if (hitBox.intersect(rightDart.bounds)) {
            hitUser(k, 3);
        }
        if (hitBox.intersect(leftDart.bounds)) {
            hitUser(k, 1);
        }
        if (hitBox.intersect(centerDart.bounds)) {
            hitUser(k, 2);
        }
    }

    /**
     * Starts a round around particularUser. It replaces the target list with seven new targets and
     * lifts the gameStarted guard, so the draw thread begins updating and drawing. damage becomes
     * 1000, replacing the settings value from init.
     */
    public void startGame (Context context, FallingTarget particularUser, HashMap<Integer, Integer> bonusWeights) {
        currentUser = particularUser;
        this.bonusWeights = bonusWeights;
        damage = 1000;

        users = new ArrayList<>();
        Random random = new Random();
        // random.nextInt(5) % 3 is 0 for draws 0 and 3. Each slot therefore has a 2 in 5 chance of
        // being an image copy of the template; the rest are blank targets that share only its
        // overlay.
        for (int p = 0; p < 7; p++) {
            Log.e("fsadfdfsaff", "adding items to list " + p + " current user size " + users.size());
            if (random.nextInt(5) % 3 == 0) {
                users.add(new FallingTarget(currentUser.getName(), currentUser.getIconName(), currentUser.getSoundName(), currentUser.getTag(), currentUser.getImage(), currentUser.getOverlay(), engine, namePaint));
            } else {
                users.add(new FallingTarget("", "", "", "", null, currentUser.getOverlay(), engine, namePaint));

            }
        }
        // Set after the list and template are in place, since render and updateUsers need both
        // once this is true.
        gameStarted = true;
        isPaused = false;
    }

    /**
     * Draws one frame: users, extra item, launcher and falling pickups, and applies pickups that reach the launcher
     *
     * @param canvas draw context
     */
    public void render (Canvas canvas) {
        Log.e("kjfjkdfsdf", "on render " + "isRunning " + isRunning + " isGameStart " + gameStarted);


        // Returns before touching any state while the thread is stopping or no round has started.
        if (!isRunning)
            return;
        if (!gameStarted) {

            return;
        }

        // Read again every frame, so a change to the activity's defaultSetting takes effect on the
        // next frame.
        if (NewDualGameActivity.defaultSetting == 1) {
            sensorControl = true;
        } else {
            sensorControl = false;
        }

        // current canvas size
        screenWidth = canvas.getWidth();
        screenHeight = canvas.getHeight();
        // updateUsers drops targets and the bonus once their bottomLimit passes this line,
        // getInDp(68) above the bottom edge.
        limitY = screenHeight - GameUtils.getInDp(68);

        // Rescaled every frame from the previous frame's copy, to the full canvas width and
        // getInDp(160) tall.
        bottomBubble = Bitmap.createScaledBitmap(bottomBubble, screenWidth, GameUtils.getInDp(160), false);
        // Draw order sets the layering: background, targets, bonus, bottom bubble, darts, trails
        // and launcher, then pickups on top.
        canvas.drawBitmap(background, null, new Rect(0, 0, screenWidth, screenHeight), null);

        // Collisions in drawUsers and drawBonusItem use the dart boxes from the previous frame,
        // because drawDarts moves the darts later in this frame.
        drawUsers(canvas);

        if (bonusItem != null) {
            drawBonusItem(canvas);
        }

        canvas.drawBitmap(bottomBubble, 0, screenHeight - GameUtils.getInDp(160), null);

        // Also rebuilds hitArea, which the pickup loop below tests against.
        drawArrowRails(canvas);


        // the index only advances when the current pickup stays in the list
        for (int i = 0; i < pickups.size(); ) {

            canvas.drawBitmap(pickups.get(i).bitmap, null, pickups.get(i).getBounds(), null);

            // A pickup stops moving once posY reaches getInDp(40) above the bottom edge, but it
            // stays listed and keeps counting its lifetime.
            if (canvas.getHeight() - GameUtils.getInDp(40) > pickups.get(i).posY) {
                pickups.get(i).fall();
            }

            // extra counts frames. Since a frame takes at least 32 ms, an uncaught pickup lasts at
            // least about 32 seconds before its 1001st frame removes it.
            pickups.get(i).extra++;
            if (pickups.get(i).extra > 1000) {

                pickups.remove(i);

            } else if (hitsDartArea(pickups.get(i).getBounds())) {
                // applyEffect runs before applyPickup reads the category. The pickup is removed in
                // the same step, so it is caught only once.
                pickups.get(i).applyEffect();
                Log.e("kjhdfdskfdsf", "item id is " + pickups.get(i).getCategory());
                applyPickup(pickups.get(i));
                pickups.remove(i);

            } else {
                i++;
            }
        }

    }

    /**
     * Apply extra to the darts frame
     *
     * @param pickup received extra object
     */
    private void applyPickup (CollectibleItem pickup) {
        // Category values: 6 adds damage; 0 and 1 narrow or widen the launcher catch area by 8dp;
        // 4 and 5 raise or lower speed by 3dp; 2 adds 2 to 27 coins; 3 adds a diamond; 9 and
        // 8 set hitMode. Any other value does nothing.
        if (pickup.getCategory() == 6) {
            // bonusDamage is set, not added, so repeated category 6 pickups never raise it above
            // 1000.
            bonusDamage = 1000;
            scheduleDamageReset();
        } else if (pickup.getCategory() == 0) {
            // Worked numbers: with getInDp(8) at 24 px, a 150 px wide launcher catches over 150 -
            // 48 = 102 px and stands 48 px shorter.
            arrowOffset = -(GameUtils.getInDp(8));
            scheduleOffsetReset();
        } else if (pickup.getCategory() == 1) {
            arrowOffset = GameUtils.getInDp(8);
            scheduleOffsetReset();
        } else if (pickup.getCategory() == 4) {

            Log.e("dshkjfsf", "speed increase");
            // speedChange is a static field on GameConstants, so the change is not tied to this
            // view. It is set rather than added, so it stays at plus or minus getInDp(3).
            GameConstants.speedChange = GameUtils.getInDp(3);
            scheduleSpeedReset();
        } else if (pickup.getCategory() == 5) {
            Log.e("dshkjfsf", "speed descrease");
            GameConstants.speedChange = -(GameUtils.getInDp(3));
            scheduleSpeedReset();
        } else if (pickup.getCategory() == 2) {
            Random random = new Random();
            // coins keeps the running total for this view, and the activity receives that total
            // rather than the increment.
            int secondRandom = random.nextInt(26) + 2;
            coins = coins + secondRandom;
            if (context != null && context instanceof NewDualGameActivity) {
                ((NewDualGameActivity) context).setCoinsOnUi(coins);
            }
        } else if (pickup.getCategory() == 3) {
            // Same running-total pattern as coins: the activity receives the full diamond count.
            diamonds++;
            if (context != null && context instanceof NewDualGameActivity) {
                ((NewDualGameActivity) context).setDiamondsOnUi(diamonds);
            }
        } else if (pickup.getCategory() == 7) {
            if (context != null && context instanceof NewDualGameActivity) {
            }
        } else if (pickup.getCategory() == 9) {
            // targetUserId takes the pickup's kind; while hitMode is 1, drawUsers compares it with
            // each target's getIndex.
            hitMode = 1;
            targetUserId = pickup.getKind();

            scheduleHitModeReset();
        } else if (pickup.getCategory() == 8) {
            // hitMode 2 hits every target drawUsers visits, whatever targetUserId holds.
            hitMode = 2;

            scheduleHitModeReset();

        }
    }


    /**
     * Posts the hit mode change to the UI thread
     */
    private void scheduleHitModeReset () {
        // This casts without an instanceof check, so the context must be a NewDualGameActivity
        // here, as in the other schedule methods except scheduleFrameReset.
        NewDualGameActivity act = (NewDualGameActivity) context;
        act.runOnUiThread(new DualViewDelayTask(this));
    }

    private void scheduleFrameReset () {
        // The no-argument Handler binds to the calling thread's Looper. onTouchEvent calls this on
        // the UI thread, so DualViewVResetTask runs there 200 ms later.
        Handler h = new Handler();
        h.postDelayed(new DualViewVResetTask(this), 200);
    }

    private void scheduleDamageReset () {
        NewDualGameActivity activity = (NewDualGameActivity) context;
        activity.runOnUiThread(new DualViewLongDelayTask(this));
    }


    private void scheduleSpeedReset () {
        NewDualGameActivity activity = (NewDualGameActivity) context;
        activity.runOnUiThread(new DualViewStaticDelayTask(this));

    }

    private void scheduleOffsetReset () {
        NewDualGameActivity activity = (NewDualGameActivity) context;
        activity.runOnUiThread(new DualViewYDelayTask(this));

    }


    /**
     * Draws the users with their overlay and health bar, or their splatter animation and hit label once destroyed
     *
     * @param canvas game drawing context
     */
    private void drawUsers (Canvas canvas) {
        Log.e("fskfsdsdfdf", "calling draw ball user list " + users.size());
        // the hit mode branches keep the same index so the user is drawn again as destroyed
        for (int i = 0; i < users.size(); ) {
            Log.e("jkdfkjsfsd", "inside loop calling draw ball " + "i = " + i);

            // Waiting targets play the splatter. Each frame is drawn twice: bonus counts the
            // passes and cooldown advances on even ones. Frames 0 to 12 thus take 26 passes, after
            // which dropped is set and the next tick of updateUsers removes the target.
            if (users.get(i).waiting) {
                Log.e("jkdfkjsfsd", "if destoryed at position " + i + " explosive frame is " + users.get(i).cooldown + " explosive length " + splatterBitmaps.length);

                if (users.get(i).cooldown < splatterBitmaps.length) {

                    canvas.drawBitmap(splatterBitmaps[users.get(i).cooldown], null, users.get(i).getHitBox(), null);
                    users.get(i).bonus++;
                    if (users.get(i).bonus % 2 == 0) {
                        users.get(i).cooldown++;
                    }

                    // Only targets with an image show the hit label that setExpression gave them.
                    if (users.get(i).isActive() && users.get(i).image != null) {
                        int diff = 0;

                        Matrix matrix = new Matrix();
                        // The angle comes from the clock, not frames. A remainder of 125 ms out of
                        // 500 gives 90 degrees, so the label turns once per half second at any
                        // frame rate.
                        float rotationValue = (System.currentTimeMillis() % tickInterval) / (float) tickInterval * 360;
                        matrix.reset();
                        users.get(i).frameCount++;
                        Log.e("kjdfskfsf", "current angle is " + rotationValue);
                        Rect ghiImg = new Rect();//bounding box of label

                        // The measured width decides which of the two placements below applies.
                        users.get(i).labelPaint.getTextBounds(users.get(i).label, 0, users.get(i).label.length(), ghiImg);

                        int currentTextLeft = 0;
                        float currentRotate = 0;
                        // A label wider than the target overhangs both sides equally. A narrower
                        // one is centered over it.
                        if (ghiImg.width() > users.get(i).getHitBox().right - users.get(i).getHitBox().left) {
                            //alignment at left to right
                            int diffW = ghiImg.width() - (users.get(i).getHitBox().right - users.get(i).getHitBox().left);

                            // Example: a 120 px box and a 160 px label give diffW 40, putting the
                            // label's left edge 20 px left of the box.
                            currentTextLeft = users.get(i).getHitBox().left - (diffW / 2);
                            currentRotate = ghiImg.width() / 2;
                        } else {
                            //alignment at center
                            diff = (users.get(i).getHitBox().right - users.get(i).getHitBox().left) - ghiImg.width();
                            // Example: a 120 px box and an 80 px label give diff 40, putting the
                            // label's left edge 20 px inside the box.
                            currentTextLeft = users.get(i).getHitBox().left + (diff / 2);
                            currentRotate = ((users.get(i).getHitBox().right - users.get(i).getHitBox().left) / 2);
                        }
                        Log.e("ksdfksdf", "diff is " + diff);
                        // The label spins only while frameCount, raised once per frame above,
                        // stays under 8, and is drawn flat after that. Its baseline is the box
                        // top, so it sits just above the target.
                        if (users.get(i).frameCount < 8) {
                            // save and restore confine the rotation to this label, so nothing
                            // drawn later in the frame is rotated.
                            canvas.save();
                            canvas.rotate(rotationValue, (users.get(i).getHitBox().left + currentRotate), users.get(i).getHitBox().top);
                            canvas.drawText(users.get(i).label, (int) (currentTextLeft), users.get(i).getHitBox().top, users.get(i).labelPaint);
                            canvas.restore();

                        } else {
                            canvas.drawText(users.get(i).label, (int) (currentTextLeft), users.get(i).getHitBox().top, users.get(i).labelPaint);

                        }
                    }

                } else {

                    Log.e("kjhdfkjsfsdf", "ball explode set at position " + i);
                    // dropped marks the finished splatter, and updateUsers removes the target on
                    // its next tick.
                    users.get(i).dropped = true;
                }
            } else if (hitMode == 1 && targetUserId == users.get(i).getIndex()) {

                // The target takes damage times 100 and scores as in hitUser, but setExpression,
                // comboLevel and addScoreOnUi are skipped. Without i++, the loop moves past this
                // index only once the target is waiting or hitMode has changed.
                users.get(i).applyHit(true, damage * 100);
                if (users.get(i).hitPoints <= 0) {
                    hitPoints = Math.round((screenHeight - users.get(i).getBounds().bottom) / (20 * RudraMainActivity.density));
                }
                continue;

            } else if (hitMode == 2) {
                users.get(i).applyHit(true, damage * 100);
                if (users.get(i).hitPoints <= 0) {
                    hitPoints = Math.round((screenHeight - users.get(i).getBounds().bottom) / (20 * RudraMainActivity.density));
                }
                continue;

            } else {
                Log.e("jkdfkjsfsd", "else not destoryed at position " + i);

                Rect square = users.get(i).getBounds();
                // A target lacking bounds or overlay is marked waiting, so it plays the splatter
                // and is removed instead of drawn.
                if (square != null && users.get(i).overlay != null) {
                    users.get(i).update();
                    // The limits sit getInDp(5) outside the bounds read above. updateUsers removes
                    // the target once bottomLimit passes limitY.
                    users.get(i).bottomLimit = square.bottom + GameUtils.getInDp(5);
                    users.get(i).topLimit = square.top - GameUtils.getInDp(5);

                    Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);

                    Rect bottomRect = users.get(i).getBounds();
                    // Blank targets have no image, so only their overlay and health bar are drawn.
                    if (users.get(i).image != null) {
                        canvas.drawBitmap(users.get(i).image, null, bottomRect, null);

                        Log.e("jkdfkjsfsd", " drawing image ");
                    } else {
                        Log.e("jdhfsdfsfsdf", " current user image is null at " + i);

                    }
                    // The overlay is drawn getInDp(4) larger than the box on every side, on top of
                    // the image.
                    canvas.drawBitmap(users.get(i).overlay, null, new Rect(square.left - GameUtils.getInDp(4), square.top - GameUtils.getInDp(4), square.right + GameUtils.getInDp(4), square.bottom + GameUtils.getInDp(4)), null);
                    // Bar width follows health. A 100 px box with getInDp(2) at 2 px gives a 96 px
                    // full bar, and 3 of spawnCount 4 gives 96 * 3 / 4 = 72 px. Multiplying first
                    // keeps small ratios from truncating to 0, and a spawnCount of 0 would throw
                    // ArithmeticException.
                    int newWidth = (square.right - GameUtils.getInDp(2) - (square.left + GameUtils.getInDp(2)));
                    int currentWidth = newWidth * users.get(i).hitPoints;
                    int newWidthActualWidth = currentWidth / users.get(i).spawnCount;
                    Log.e("jsdfhskf", "life progress " + newWidthActualWidth);

                    // The bar fills a strip from getInDp(6) to getInDp(4) above the box top,
                    // starting getInDp(2) in from its left.
                    canvas.drawBitmap(healthBar, null, new Rect(square.left + GameUtils.getInDp(2), square.top - GameUtils.getInDp(6), square.left + GameUtils.getInDp(2) + newWidthActualWidth, square.top - GameUtils.getInDp(4)), null);

                    // Collision checks run only while at least one dart is in flight.
                    if (centerDartFired || rightDartFired || leftDartFired) {


                        checkUserHit(canvas, users.get(i).getBounds(), i, 0);


                    }

                } else {

                    Log.e("jkdfkjsfsd", "user rect is null at " + i);
                    users.get(i).waiting = true;

                }
            }
            i++;
        }

    }

    /**
     * Draws the extra item to the canvas
     *
     * @param thunder game drawing context
     */
    private void drawBonusItem (Canvas thunder) {
        try {
            // A blasted bonus plays the 13-frame splatter at two passes per frame, like targets.
            // It then sets hit, which makes updateUsers drop it.
            if (bonusItem.blasted) {
                if (bonusItem.blastFrame < splatterBitmaps.length) {

                    thunder.drawBitmap(splatterBitmaps[bonusItem.blastFrame], null, bonusItem.getBlastRect(), null);

                    bonusItem.spare++;
                    if (bonusItem.spare % 2 == 0) {
                        bonusItem.blastFrame++;
                    }
                } else {
                    bonusItem.hit = true;
                }
            } else {

                Rect bounds = bonusItem.getRect();
                // A bonus without bounds or image is dropped at once, and a new one can spawn on
                // the next refill.
                if (bounds != null && bonusItem.image != null) {
                    bonusItem.update();
                    // bottomLimit feeds the same limitY test in updateUsers that targets get.
                    bonusItem.bottomLimit = bounds.bottom + GameUtils.getInDp(5);
                    bonusItem.topLimit = bounds.top - GameUtils.getInDp(5);
                    Paint penTo = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
                    penTo.setColor(0xFF7648B6);
                    // Layers from back to front: a filled circle centered getInDp(17) right and
                    // getInDp(16) down from the top-left, the bonus image getInDp(12) larger on
                    // each side, the sun rays getInDp(8) larger, and the question image inset
                    // getInDp(2).
                    thunder.drawCircle(bounds.left + GameUtils.getInDp(17), bounds.top + GameUtils.getInDp(16), GameUtils.getInDp(23), penTo);
                    thunder.drawBitmap(bonusItem.image, null, new Rect(bounds.left - GameUtils.getInDp(12), bounds.top - GameUtils.getInDp(12), bounds.right + GameUtils.getInDp(12), bounds.bottom + GameUtils.getInDp(12)), null);
                    String shockImg = bonusItem.lives + "";
                    int shockWidth = (bounds.right - bounds.left) / 2;

                    int gotX = bounds.left - (GameUtils.getInDp(6) - (((bounds.right - bounds.left) / shockImg.length())) / 2);
                    int gotY = bounds.bottom - GameUtils.getInDp(6);
                    thunder.drawBitmap(sunRays, null, new Rect(bounds.left - GameUtils.getInDp(8), bounds.top - GameUtils.getInDp(8), bounds.right + GameUtils.getInDp(8), bounds.bottom + GameUtils.getInDp(8)), null);

                    thunder.drawBitmap(bonusItem.questionImage, null, new Rect(bounds.left + GameUtils.getInDp(2), bounds.top + GameUtils.getInDp(2), bounds.right - GameUtils.getInDp(2), bounds.bottom - GameUtils.getInDp(2)), null);

                    if (centerDartFired || rightDartFired || leftDartFired) {
                        checkBonusHit(thunder, bonusItem.getRect());
                    }
                } else {
                    bonusItem = null;
                }
            }
        } catch (Exception e) {
            // Any exception while drawing discards the bonus, and updateUsers builds a new one on
            // a later refill.
            bonusItem = null;
            Log.e("jkdfkjsfsd", "this is error " + e.getMessage());
        }
    }

    /**
     * Setup shared by every constructor. It registers the surface callbacks, starts the sound
     * player, loads settings, bitmaps, fonts and paints, and sizes layout rects from the stored
     * screen size. It runs before any surface exists, so nothing here draws.
     */
    public void init (Context context) {
        this.context = context;
        pauseLock = new Object();
        Log.e("kjfjkdfsdf", "on init " + "here");
        // Registering this view as holder callback is what lets surfaceCreated start the draw
        // thread.
        getHolder().addCallback(this);
        setFocusable(true);
        Log.e("ksdfnsfsfd", " calling dual dart game constrctor ");

        engine = new SoundPlayer(context);
        engine.start();
        settings = new GameProgress(context);
        // The stored size is used until render reads the real canvas size on the first frame.
        screenHeight = settings.getScreenHeight();
        screenWidth = settings.getScreenWidth();
        arrowCount = settings.getArrowCount();

        if (NewDualGameActivity.defaultSetting == 1) {
            sensorControl = true;
        } else {
            sensorControl = false;
        }
        // render sets sensorControl again from defaultSetting on every frame, whatever init leaves
        // here.
        sensorControl = false;

        maxDarts = settings.getMaxDarts();
        dartSpeed = settings.getDartSpeed();
        bottomBubble = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_bubble);
        background = BitmapFactory.decodeResource(getResources(), R.drawable.game_background);
        sunRays = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sun_rays);
        // Pre-scaled to a fixed square, then stretched again around the bonus when drawn.
        sunRays = Bitmap.createScaledBitmap(sunRays, GameUtils.getInDp(52), GameUtils.getInDp(52), false);
        random = new Random();
        centerDart = new AssetSprite(context);
        leftDart = new AssetSprite(context);
        rightDart = new AssetSprite(context);
        tick = 0;
        loaded = false;

        // The same bundled font serves all hit labels and target names.
        Typeface animated = Typeface.createFromAsset(getContext().getAssets(), "fonts/baveuse.ttf");
        wowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        wowPaint.setColor(0xFFFFB74D);
        wowPaint.setTextSize(GameUtils.getInDp(14));
        wowPaint.setTypeface(animated);
        wowPaint.setAntiAlias(true);

        awesomePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        awesomePaint.setColor(0xFF673AB7);
        awesomePaint.setTextSize(GameUtils.getInDp(16));
        awesomePaint.setTypeface(animated);
        awesomePaint.setAntiAlias(true);

        massivePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        massivePaint.setColor(0xE9EC407A);
        massivePaint.setTextSize(GameUtils.getInDp(16));
        massivePaint.setTypeface(animated);
        massivePaint.setAntiAlias(true);

        perfectPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        perfectPaint.setColor(0xFF7C4DFF);
        perfectPaint.setTextSize(GameUtils.getInDp(16));
        perfectPaint.setTypeface(animated);
        perfectPaint.setAntiAlias(true);

        outstandingPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        outstandingPaint.setColor(0xFFC873F4);
        outstandingPaint.setTextSize(GameUtils.getInDp(18));
        outstandingPaint.setTypeface(animated);
        outstandingPaint.setAntiAlias(true);

        greatPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        greatPaint.setColor(0xFFE04F5F);
        greatPaint.setTextSize(GameUtils.getInDp(18));
        greatPaint.setTypeface(animated);
        greatPaint.setAntiAlias(true);

        Typeface animated2 = Typeface.createFromAsset(getContext().getAssets(), "fonts/baveuse.ttf");
        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        namePaint.setColor(Color.WHITE);
        namePaint.setTextSize(GameUtils.getInDp(14));
        namePaint.setTypeface(animated2);
        namePaint.setAntiAlias(true);

        healthBar = BitmapFactory.decodeResource(getResources(), R.drawable.health_red);
        healthBar = Bitmap.createScaledBitmap(healthBar, GameUtils.getInDp(68), GameUtils.getInDp(16), false);


        AssetManager assets = context.getAssets();

        try {
            // settings names the launcher asset. On IOException the catch does nothing, and
            // arrowBitmaps[0] keeps whatever it held before, null on a new view.
            InputStream is = assets.open("image/" + settings.getArrowName() + ".png");
            arrowBitmaps[0] = BitmapFactory.decodeStream(is);

            // Scales to about half size in whole steps of getInDp(2). If getInDp(4) is 12 and
            // getInDp(2) is 6, a 300 px width becomes 300 / 12 * 6 = 150 px, and 310 px also gives
            // 150 because the division truncates.
            arrowBitmaps[0] = Bitmap.createScaledBitmap(arrowBitmaps[0], (arrowBitmaps[0].getWidth() / GameUtils.getInDp(4)) * GameUtils.getInDp(2), (arrowBitmaps[0].getHeight() / GameUtils.getInDp(4)) * GameUtils.getInDp(2), false);

            is.close();
        } catch (IOException e) {

        }


        // Frames go in playback order, and the array length ends both splatter animations.
        splatterBitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_1);
        splatterBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_2);
        splatterBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_3);
        splatterBitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_4);
        splatterBitmaps[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_5);
        splatterBitmaps[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_6);
        splatterBitmaps[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_7);
        splatterBitmaps[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_8);
        splatterBitmaps[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_9);
        splatterBitmaps[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_10);
        splatterBitmaps[10] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_11);
        splatterBitmaps[11] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_12);
        splatterBitmaps[12] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_13);

        // These rects use the stored settings size, not the canvas size render reads later.
        targetRect = new Rect(0, screenHeight / 4, screenWidth, screenHeight / 2);

        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(context.getResources().getColor(R.color.heading_icon_back));
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(context.getResources().getColor(R.color.overlay_light_70));
        leftButtonRect = new RectF(GameUtils.getInDp(3), screenHeight - GameUtils.getInDp(27), GameUtils.getInDp(16), screenHeight - GameUtils.getInDp(18));
        rightButtonRect = new RectF(screenWidth - GameUtils.getInDp(16), screenHeight - GameUtils.getInDp(27), screenWidth - GameUtils.getInDp(3), screenHeight - GameUtils.getInDp(18));
        // The launcher starts centered on the stored width.
        centerX = screenWidth / 2;
        arrowY = screenHeight - GameUtils.getInDp(100);

        // startGame later sets damage to 1000, replacing this value.
        damage = settings.getDamage() + settings.getDamageBonus();

    }

    public NewDualGameView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewDualGameView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Game logic update run before each frame is drawn
     */
    public void onLogicTick () {
        Log.e("kjfjkdfsdf", "on logic tick");
        // Same guards as render, so no target update runs before startGame or after the thread
        // stops.
        if (!isRunning || !gameStarted) {
            return;
        }
        updateUsers();
    }

    /**
     * Removes exploded or off-screen users, creates a new extra item when none is active and refills the user list.
     */
    private void updateUsers () {
        // isGameActive is a static flag on NewDualGameActivity. While it is false, lists and bonus
        // stay as they are but render still draws them.
        if (!NewDualGameActivity.isGameActive) {

            return;
        }
        if (users == null) {
            users = new ArrayList<>();
        }
        if (bonusItem != null) {
            // The bonus leaves when its bottomLimit passes limitY, when bottomLimit is still 0, or
            // once drawBonusItem has set hit after its splatter.
            if (bonusItem.bottomLimit > limitY || bonusItem.bottomLimit == 0 || bonusItem.hit) {
                bonusItem = null;
            }
        }
        int length = 0;
        int count = 0;
        if (users != null) {
            Log.e("kdjskfsfssfd", "outside of loop inside thread " + " list size " + users.size());
            // the index only advances when the current user stays in the list
            for (int i = 0; i < users.size(); ) {
                Log.e("kdjskfsfssfd", "this is current list size " + users.size() + "  is isExploded position " + i + " " + users.get(i).dropped + " is destroyed " + users.get(i).waiting + " this is bottom back " + users.get(i).bottomLimit + " invisible length " + limitY);
                Log.e("fskfsdfdf", "this is ueser satus at position " + i + ", " + users.get(i).dropped);

                // Targets leave on the same two limit tests, or when dropped marks a finished
                // splatter. count tallies removals for missCount below.
                if (users.get(i).bottomLimit > limitY || users.get(i).bottomLimit == 0 || users.get(i).dropped) {
                    Log.e("fskfsdfdf", "removing the ball " + i + ", " + users.get(i).dropped);

                    users.remove(i);
                    count++;
                } else {
                    i++;
                }

            }

            // The refill and bonus spawn happen only while fewer than GameConstants.maxTargets
            // remain.
            if (users.size() < GameConstants.maxTargets) {
                Log.d("kjdshfkjsdf", "random ball adding current ball list size  " + users.size() + " remove item no " + count);
                // missCount counts consecutive refill ticks with no removal, and any removal
                // resets it.
                if (count == 0) {
                    missCount++;
                } else {
                    missCount = 0;
                }
                if (missCount > 6) {
                    length = GameConstants.maxTargets - users.size();
                }

                // A bonus is created only when none is active, so at most one exists at a time.
                if (bonusItem == null) {
                    Log.e("kdjskfsfssfd", " current extra item is null ");

                    Random rand = new Random();
                    // Picture id drawn from 1 to 16.
                    final int FACT_IMG_RES_ID = rand.nextInt(16) + 1;
                    // nextInt needs a positive bound, so an empty bonusWeights throws
                    // IllegalArgumentException here.
                    int random = rand.nextInt(bonusWeights.size());


                    // Index 7 becomes 6 and 9 becomes 1. With ten entries, keys 7 and 9 are never
                    // chosen, while 6 and 1 each come up twice as often as the others.
                    if (random == 7) {
                        random = random - 1;
                    }
                    if (random == 9) {
                        random = 1;
                    }

                    if (bonusWeights.size() <= random) {
                        random = bonusWeights.size() - 1;
                    }
                    // The chosen index is used both as the map key and as its own constructor
                    // argument.
                    bonusItem = new QuestionBubble(context, FACT_IMG_RES_ID, engine, bonusWeights.get(random), random, true);

                } else {
                    Log.e("kdjskfsfssfd", " current extra item is not null ");
                }

                // This assigns the field random; the int random above was local to the if block.
                random = new Random();
                int from = 0;
                int to = 2;

                // to is 0 to 4, so from = to - 5 is always negative and gets reset to 0 with to =
                // 4. For example, to 3 gives from -2, then from 0 and to 4. Each refill therefore
                // adds four targets.
                try {
                    to = random.nextInt(5);
                    from = to - 5;
                    if (from < 0) {
                        from = 0;
                        to = from + 4;
                    }
                } catch (Exception e) {
                    Log.e("ksdjfkdsfsdf", "this is error " + e.getMessage());
                }

                // Targets are added only when six or fewer remain. Each new one has the same 2 in
                // 5 chance of being an image copy as in startGame.
                if (users.size() <= 6) {
                    for (int v = from; v < to && v >= 0; v++) {
                        Log.e("fskfsdsdfdf", "adding user to list starting is " + from + " ending is " + to + " current list size " + users.size());
                        if (new Random().nextInt(5) % 3 == 0) {
                            users.add(new FallingTarget(currentUser.getName(), currentUser.getIconName(), currentUser.getSoundName(), currentUser.getTag(), currentUser.getImage(), currentUser.getOverlay(), engine, namePaint));

                        } else {
                            users.add(new FallingTarget("", "", "", "", null, currentUser.getOverlay(), engine, namePaint));

                        }
                    }
                }

            }
        }
    }

    /**
     * Set proper label expression for users based on consecutive successful hit streak
     * Given exaggerated labels for hits and animation displayed immediately after the hit.
     *
     * @param position user position in list
     */
    private void setExpression (int position) {

        // comboLevel 0 or 1 gives wow, 2 awesome, 3 massive, 4 perfect and 5 outstanding. 6 or
        // more gives the great text drawn with outstandingPaint.
        if (comboLevel < 2) {
            users.get(position).setLabel(wowText, wowPaint);
        } else if (comboLevel < 3) {
            users.get(position).setLabel(awesomeText, awesomePaint);
        } else if (comboLevel < 4) {
            users.get(position).setLabel(massiveText, massivePaint);
        } else if (comboLevel < 5) {
            users.get(position).setLabel(perfectText, perfectPaint);
        } else if (comboLevel < 6) {
            users.get(position).setLabel(outstandingText, outstandingPaint);
        } else {
            users.get(position).setLabel(greatText, outstandingPaint);
        }
    }

    /**
     * Stops and joins the draw thread. surfaceDestroyed calls it before releasing the surface.
     */
    public void stopDrawThread () {
        if (drawThread != null) {
            // Clearing isPaused and waking pauseLock lets the pause loop in run end. join waits at
            // most 500 ms, and the reference is dropped whether or not the thread has ended.
            isRunning = false;
            synchronized (pauseLock) {
                isPaused = false;
                pauseLock.notifyAll();
            }
            boolean retry = true;
            while (retry)
                try {
                    Log.d("surface", "Request last frame");
                    drawThread.join(500);
                    retry = false;
                } catch (Exception e) {
                    Log.e("surface", "Could not join with draw thread");
                }
            drawThread = null;
        } else {
            Log.d("surface", "DrawThread is null");
        }
    }

    /**
     * Handles touch on the UI thread: drags steer the launcher and a release fires. Returning true
     * for every action keeps the rest of each gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent (MotionEvent event) {
        // release button or gesture up
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("sdjfhksfsf", "action up");

            // A release in the lower half fires the darts that arrowCount uses at once (the
            // center one alone, the two side ones, or all three), but only when none is still in
            // flight. drawDarts then places them.
            if (event.getY() > (screenHeight / 2) && !centerDartFired && !rightDartFired && !leftDartFired) {

                // Any arrowCount other than 2 or 3, such as 4, fires the center dart alone.
                centerDartFired = arrowCount != 2;
                rightDartFired = arrowCount == 2 || arrowCount == 3;
                leftDartFired = arrowCount == 2 || arrowCount == 3;

                if (context != null && context instanceof NewDualGameActivity) {
                    if (NewDualGameActivity.density == 2) {
                        ((NewDualGameActivity) context).onRoundEnd();
                    }
                }
                // The bar drops to 0 at launch, and drawDarts raises it while the darts fly.
                if (context != null && this.context instanceof NewDualGameActivity) {
                    ((NewDualGameActivity) context).setThrowPower(0);
                }
                scheduleFrameReset();
            }
        }

        // drag gesture
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("sdjfhksfsf", "action MOVE");
            if (!sensorControl) {
                Log.e("sdjfhksfsf", "not sensor move ");

                // Without sensor control, the launcher center jumps straight to the finger's x on
                // each move event.
                centerX = Math.round(event.getX());
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("sdjfhksfsf", "action down");
        }
        return true;

    }

    /**
     * Loop of the thread started by startDrawThread. It ends when isRunning turns false and runs
     * at most one frame per 32 ms.
     */
    @Override
    public void run () {
        Log.d("surface", "Draw thread started");
        Log.e("kjfjkdfsdf", "on run " + "isrunning " + isRunning + " isgamestart " + gameStarted);

        while (isRunning) {
            long frameStartTime = System.nanoTime();

            // lockCanvas returns null when no surface is available. That frame is then skipped,
            // but the pause check and pacing still run.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                try {
                    // Updating frame with latest locked canvas
                    synchronized (getHolder()) {
                        // Logic runs before drawing under the same holder lock, so each frame
                        // draws the list as just updated.
                        onLogicTick();
                        render(canvas);
                        Log.e("jdsfsfsdf", "inside synchronized method");
                    }
                } finally {
                    Log.e("jdsfsfsdf", "inside finally method");
                    // Update screen with updated frame
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
            // Block here while the game is paused
            synchronized (pauseLock) {
                // The pause wait comes after the frame is posted, so the last frame stays on
                // screen while paused. The while loop rechecks isPaused after every wakeup.
                while (isPaused) {
                    try {
                        Log.e("kjhdfksdfsddf", "pause state");
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            // Normalize target frame rate
            long frameTime = (System.nanoTime() - frameStartTime) / 1000000;
            long MAX_FRAME_TIME = 32;
            Log.e("kdhfksfjsdf", "MAX_FRAME_TIME " + MAX_FRAME_TIME + " frameTime " + frameTime);

            // Example: a 12 ms frame sleeps 20 ms, while a 40 ms frame does not sleep, so slow
            // frames lower the rate rather than being made up.
            if (frameTime < MAX_FRAME_TIME) {
                try {
                    long timeMilis = MAX_FRAME_TIME - frameTime;
                    Log.e("kdhfksfjsdf", "sleep time " + timeMilis);
                    // Sleep for the rest of the frame time
                    Thread.sleep(timeMilis);
                } catch (InterruptedException e) {
                }
            }

            Log.d("surface", "Draw thread finished");
        }

    }

    /**
     * Size changes need no handling, because render reads the canvas size every frame.
     */
    @Override
    public void surfaceChanged (SurfaceHolder holder, int format, int width, int height) {
        Log.e("kjfjkdfsdf", "on surfaceChanged");
    }

    @Override
    public void surfaceCreated (SurfaceHolder holder) {
        surfaceHolder = holder;
        Log.e("kjhdfksdfsddf", "on surfaceCreated " + "isrunning " + isRunning + " isgamestart " + gameStarted);

        // Only one thread may draw, so a leftover thread is stopped and joined before a new start.
        if (drawThread != null) {
            Log.d("surface", "draw thread still active..");
            isRunning = false;
            try {
                drawThread.join();
            } catch (InterruptedException e) {
            }
        }
        // Must be set before startDrawThread, which checks it.
        surfaceReady = true;
        startDrawThread();
        Log.d("surface", "Created");
    }

    @Override
    public void surfaceDestroyed (SurfaceHolder holder) {
        // The thread is stopped and joined first, so no frame holds a locked canvas when the
        // surface is released.
        stopDrawThread();
        holder.getSurface().release();
        Log.e("kjhdfksdfsddf", "on surfaceDestroyed");

        surfaceHolder = null;
        surfaceReady = false;
        Log.d("surface", "Destroyed");
    }

    /**
     * Final cleanup: stops sound, recycles bitmaps and drops the context and list. Call it only
     * after the draw thread has stopped, because render reads the bitmaps nulled here.
     */
    public void release () {
        engine.stop();
        recycleBitmaps();
        context = null;
        users = null;

    }

    /**
     * Takes effect after the frame in progress, because run checks isPaused only after posting.
     */
    public void pause () {
        Log.e("kjhdfksdfsddf", "pause is called");
        synchronized (pauseLock) {
            isPaused = true;
        }
    }

    /**
     * Only the launcher image and bottom bubble are recycled. The splatter array is just
     * dereferenced, and the target list is emptied before release nulls it.
     */
    public void recycleBitmaps () {
        if (arrowBitmaps != null)
            if (arrowBitmaps[0] != null) {
                arrowBitmaps[0].recycle();
            }
        if (bottomBubble != null) {
            bottomBubble.recycle();
        }
        if (arrowBitmaps != null) {
            arrowBitmaps[0] = null;
        }
        if (users != null) {
            users.clear();
        }
        arrowBitmaps = null;
        splatterBitmaps = null;
        bottomBubble = null;

    }

    /**
     * Wakes run only once a round has started; before startGame the flag is left as it is.
     */
    public void resume () {
        if (gameStarted) {
            synchronized (pauseLock) {
                isPaused = false;
                pauseLock.notifyAll();
            }
        }
    }

    public void startDrawThread () {
        Log.e("kjhdfksdfsddf", "startDrawThread is called ");

        if (surfaceReady && drawThread == null) {
            drawThread = new Thread(this, "Draw thread");
            // Set before start so the loop in run does not exit on its first check.
            isRunning = true;
            drawThread.start();
        } else {
            Log.e("kjhdfksdfsddf", "else part startDrawThread is called ");
        }
    }

    /**
     * Rebuilds hitArea from centerX and arrowOffset, then moves and draws the darts. It next draws
     * the dashed trail pattern for the current arrowCount, and the launcher last so it covers the
     * trail ends.
     */
    private void drawArrowRails (Canvas canvas) {

        // Example: a 150 by 60 launcher, centerX 540, screenHeight 1920, bottomOffset 0 and
        // arrowOffset 24 give left 441, top 1836, right 639 and bottom 1944.
        hitArea = new Rect(centerX - (arrowBitmaps[arrowFrame].getWidth() / 2) - arrowOffset, screenHeight - (arrowBitmaps[arrowFrame].getHeight()) - bottomOffset - arrowOffset, centerX + (arrowBitmaps[arrowFrame].getWidth() / 2) + arrowOffset, screenHeight - bottomOffset + arrowOffset);

        // Trails and launcher are painted after the darts, so they cover the darts where they
        // overlap.
        drawDarts(canvas);

        int start = 0;
        int limit = 0;
        int arrowTrailStartX = centerX - GameUtils.getInDp(2);
        Log.e("kjdhfksfs", "number of arrow " + arrowCount);
        // One dart: a single line of getInDp(6) by getInDp(8) dashes every getInDp(20), from the
        // launcher's height down to the bottom edge.
        if (arrowCount == 1) {
            start = arrowBitmaps[arrowFrame].getHeight();
            limit = canvas.getHeight();

            for (int i = start; i < limit; i = i + GameUtils.getInDp(20)) {
                canvas.drawRoundRect(new RectF(arrowTrailStartX, i, arrowTrailStartX + GameUtils.getInDp(6), i + GameUtils.getInDp(8)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);

                Log.e("sdkfjhsdks", "drawng rectangle " + i + " canvas height " + canvas.getHeight());
            }
        } else if (arrowCount == 2) {
            // Two darts: two lines drawn from the bottom upward, starting getInDp(5) either side
            // of the center line and drifting getInDp(2) outward per dash, in the same direction
            // as the side darts. With getInDp(20) at 60 px on a 1920 px canvas there are 32
            // dashes, the last shifted 31 steps out.
            int arrowTrailEndX = centerX - GameUtils.getInDp(2) + (GameUtils.getInDp(5));
            start = canvas.getHeight();
            for (int i = start; i > 0; i = i - GameUtils.getInDp(20)) {
                Log.e("jdsfkdsfsfs", "xpos in left " + arrowTrailEndX);
                canvas.drawRoundRect(new RectF(arrowTrailEndX, i, arrowTrailEndX + GameUtils.getInDp(6), i + GameUtils.getInDp(8)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);
                arrowTrailEndX = arrowTrailEndX + GameUtils.getInDp(2);
            }
            arrowTrailEndX = centerX - GameUtils.getInDp(2) - (GameUtils.getInDp(5));
            Log.e("kjhdfjksfs", "xpos is " + arrowTrailEndX);
            for (int i = start; i > 0; i = i - GameUtils.getInDp(20)) {

                canvas.drawRoundRect(new RectF(arrowTrailEndX, i, arrowTrailEndX + GameUtils.getInDp(6), i + GameUtils.getInDp(8)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);

                arrowTrailEndX = arrowTrailEndX - GameUtils.getInDp(2);
            }

        } else if (arrowCount == 3) {
            // Three darts: a straight center line plus side lines that start getInDp(10) out and
            // drift outward as in the two-dart case.
            int arrowTrailEndX = arrowTrailStartX;
            start = canvas.getHeight();
            Log.e("kjhdfjksfs", "xpos is " + arrowTrailEndX);
            for (int i = start; i > 0; i = i - GameUtils.getInDp(20)) {
                Log.d("jdsfkdsfsfs", "xpos in center " + arrowTrailEndX);
                canvas.drawRoundRect(new RectF(arrowTrailEndX, i, arrowTrailEndX + GameUtils.getInDp(6), i + GameUtils.getInDp(8)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);
            }
            arrowTrailEndX = arrowTrailStartX;
            Log.e("kjhdfjksfs", "xpos is " + arrowTrailEndX);
            arrowTrailEndX = centerX - GameUtils.getInDp(2) + (GameUtils.getInDp(10));

            for (int i = start; i > 0; i = i - GameUtils.getInDp(20)) {

                Log.e("jdsfkdsfsfs", "xpos in left " + arrowTrailEndX);
                canvas.drawRoundRect(new RectF(arrowTrailEndX, i, arrowTrailEndX + GameUtils.getInDp(6), i + GameUtils.getInDp(8)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);
                arrowTrailEndX = arrowTrailEndX + GameUtils.getInDp(2);
            }
            arrowTrailEndX = centerX - GameUtils.getInDp(2) - (GameUtils.getInDp(10));
            Log.e("kjhdfjksfs", "xpos is " + arrowTrailEndX);
            for (int i = start; i > 0; i = i - GameUtils.getInDp(20)) {

                canvas.drawRoundRect(new RectF(arrowTrailEndX, i, arrowTrailEndX + GameUtils.getInDp(6), i + GameUtils.getInDp(8)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);

                arrowTrailEndX = arrowTrailEndX - GameUtils.getInDp(2);
            }

        } else {
            // Any other arrowCount: longer getInDp(30) dashes every getInDp(50).
            start = arrowBitmaps[arrowFrame].getHeight();
            limit = canvas.getHeight();
            for (int i = start; i < limit; i = i + GameUtils.getInDp(50)) {
                canvas.drawRoundRect(new RectF(arrowTrailStartX, i, arrowTrailStartX + GameUtils.getInDp(6), i + GameUtils.getInDp(30)), GameUtils.getInDp(3), GameUtils.getInDp(3), arrowPaint);
                Log.e("sdkfjhsdks", "drawng rectangle " + i + " canvas height " + canvas.getHeight());
            }
        }

        canvas.drawBitmap(arrowBitmaps[arrowFrame], null, hitArea, null);

    }

    /**
     * Draw dart shower to drop on tap event based on current shot mode
     *
     * @param canvas draw context
     */
    private void drawDarts (Canvas canvas) {
        // While all darts are idle, the bar is held at 100 and shotCount zeroed every frame, so
        // the next throw counts from 0.
        if (!centerDartFired && !rightDartFired && !leftDartFired) {
            Log.e("jdfjkdsfsf", " this is else part draw dart " + "isCenterDartFired " + centerDartFired);
            if (context != null && context instanceof NewDualGameActivity) {

                ((NewDualGameActivity) context).setThrowPower(100);
                shotCount = 0;
                leftDartFired = false;
                rightDartFired = false;
                centerDartFired = false;
            }
        } else {

            Log.e("jdfjkdsfsf", "inside 840 " + centerDartFired);
            // On the first frame after firing, all three sprites are marked visible so later
            // frames take the moving branch. Fired ones are placed with their bottom getInDp(20)
            // below the launcher's top edge.
            if (!centerDart.visible && !leftDart.visible && !rightDart.visible) {//draw dart first time
                Log.e("jdfjkdsfsf", "inside 841");
                Log.e("ksdjfkldsfd", "draw first time dart");
                centerDart.visible = true;
                leftDart.visible = true;
                rightDart.visible = true;
                if (arrowCount == 2) {
                    if (leftDartFired) {
                        // Two-dart layout: the darts start getInDp(6) left and right of centerX.
                        leftDart.x = centerX - GameUtils.getInDp(6);
                        leftDart.y = (screenHeight - arrowBitmaps[arrowFrame].getHeight() - leftDart.sprite.getHeight() + GameUtils.getInDp(20));
                        leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.sprite.getWidth(), leftDart.y + leftDart.sprite.getHeight());
                        canvas.drawBitmap(leftDart.sprite, null, leftDart.bounds, null);
                    }
                    if (rightDartFired) {
                        rightDart.x = centerX + GameUtils.getInDp(6);
                        rightDart.y = (screenHeight - arrowBitmaps[arrowFrame].getHeight() - rightDart.sprite.getHeight() + GameUtils.getInDp(20));

                        rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.sprite.getWidth(), rightDart.y + rightDart.sprite.getHeight());
                        canvas.drawBitmap(rightDart.sprite, null, rightDart.bounds, null);
                    }
                } else if (arrowCount == 3) {
                    Log.e("sdfsfsfsfsf", "inside arrow 3 initializing " + "isCenterDartFired " + centerDartFired + " isLeftDartFired " + leftDartFired + " isRightDartFired " + rightDartFired);
                    if (centerDartFired) {
                        // Three-dart layout: center at minus getInDp(3), left at minus
                        // getInDp(24), right at plus getInDp(15) from centerX.
                        centerDart.x = centerX - GameUtils.getInDp(3);
                        centerDart.y = (screenHeight - arrowBitmaps[arrowFrame].getHeight() - centerDart.sprite.getHeight() + GameUtils.getInDp(20));

                        centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.sprite.getWidth(), centerDart.y + centerDart.sprite.getHeight());
                        canvas.drawBitmap(centerDart.sprite, null, centerDart.bounds, null);
                    }

                    if (leftDartFired) {
                        leftDart.x = centerX - GameUtils.getInDp(24);
                        leftDart.y = (screenHeight - arrowBitmaps[arrowFrame].getHeight() - leftDart.sprite.getHeight() + GameUtils.getInDp(20));
                        leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.sprite.getWidth(), leftDart.y + leftDart.sprite.getHeight());
                        canvas.drawBitmap(leftDart.sprite, null, leftDart.bounds, null);
                    }
                    if (rightDartFired) {
                        rightDart.x = centerX + GameUtils.getInDp(15);
                        rightDart.y = (screenHeight - arrowBitmaps[arrowFrame].getHeight() - rightDart.sprite.getHeight() + GameUtils.getInDp(20));

                        rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.sprite.getWidth(), rightDart.y + rightDart.sprite.getHeight());
                        canvas.drawBitmap(rightDart.sprite, null, rightDart.bounds, null);
                    }
                    Log.e("sdfsfsfsfsf", "arrow 3 initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
                } else {
                    Log.e("sdfsfsfsfsf", "center arrow" + " initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
                    if (centerDartFired) {
                        centerDart.x = centerX - GameUtils.getInDp(3);
                        centerDart.y = (screenHeight - arrowBitmaps[arrowFrame].getHeight() - centerDart.sprite.getHeight() + GameUtils.getInDp(20));
                        centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.sprite.getWidth(), centerDart.y + centerDart.sprite.getHeight());
                        canvas.drawBitmap(centerDart.sprite, null, centerDart.bounds, null);
                    }
                }

                Log.e("sdfsfsfsfsf", "initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
            } else { //draw dart while throw
                Log.e("jdfjkdsfsf", "inside 903 moving dart ");
                Log.e("ksdjfkldsfd", "moving dart");

                // animFrame cycles from 0 to 63. Every eighth frame the bar receives shotCount,
                // which then grows by one, so the bar climbs one step per 8 frames.
                animFrame++;
                if (animFrame % 8 == 0) {
                    if (context != null && context instanceof NewDualGameActivity) {
                        ((NewDualGameActivity) context).setThrowPower(shotCount++);
                    }
                }
                if (animFrame == 64) {
                    animFrame = 0;
                }
                Log.e("sdfsfsfsfsf", "right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
                // A dart at or above the top edge missed: it is reset. If it was fired, the miss
                // is reported, the bar refilled and comboLevel and hitStreak cleared. For example,
                // from y 1700 at an offset of 30 px per frame this takes 57 frames.
                if (rightDart.y <= 0) {
                    rightDart.reset();
                    if (rightDartFired) {

                        if (context != null && context instanceof NewDualGameActivity) {
                            ((NewDualGameActivity) context).setThrowPower(100);
                            ((NewDualGameActivity) context).recordDartMiss();
                            comboLevel = 0;
                            hitStreak = 0;//reset hit streak

                            rightDartFired = false;
                            shotCount = 0;
                        }
                    }
                } else {
                    if (arrowCount == 2) {
                        Log.e("jkdhsfsfsf", "nnumb of arrow two " + "isRightDartFired " + rightDartFired + " dart x " + rightDart.x);
                        if (rightDartFired) {

                            // Climbs by its offset each frame and drifts getInDp(2) right every
                            // second frame, fanning out like the trail.
                            rightDart.y = rightDart.y - rightDart.offset;
                            rightDart.frame++;

                            if (rightDart.frame % 2 == 0) {
                                rightDart.x = rightDart.x + GameUtils.getInDp(2);
                            }

                            Log.e("jkdhsfsfsf", "inside if condition " + "getInDp(6) " + GameUtils.getInDp(6) + " dart x " + rightDart.x);


                            rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.sprite.getWidth(), rightDart.y + rightDart.sprite.getHeight());
                            canvas.drawBitmap(rightDart.sprite, null, rightDart.bounds, null);
                        }
                    } else if (arrowCount == 3) {
                        if (rightDartFired) {
                            // In the three-dart layout the drift comes every third frame, a
                            // narrower fan than with two darts.
                            rightDart.y = rightDart.y - rightDart.offset;
                            rightDart.frame++;
                            if (rightDart.frame % 3 == 0) {
                                rightDart.x = rightDart.x + GameUtils.getInDp(2);
                            }
                            rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.sprite.getWidth(), rightDart.y + rightDart.sprite.getHeight());
                            canvas.drawBitmap(rightDart.sprite, null, rightDart.bounds, null);
                        }
                    }
                }


                // Same miss handling for the left dart.
                if (leftDart.y <= 0) {
                    leftDart.reset();
                    if (leftDartFired) {
                        if (context != null && context instanceof NewDualGameActivity) {
                            ((NewDualGameActivity) context).setThrowPower(100);
                            ((NewDualGameActivity) context).recordDartMiss();
                            comboLevel = 0;
                            hitStreak = 0;
                            leftDartFired = false;
                            shotCount = 0;
                        }
                    }
                } else {
                    if (arrowCount == 2) {
                        Log.e("jkdhsfsfsf", "nnumb of arrow two " + "isLeftDartFired " + leftDartFired + " dart x " + rightDart.x);

                        if (leftDartFired) {
                            // Mirror of the right dart, drifting getInDp(2) left every second
                            // frame.
                            leftDart.y = leftDart.y - leftDart.offset;
                            leftDart.frame++;
                            if (leftDart.frame % 2 == 0) {
                                leftDart.x = leftDart.x - GameUtils.getInDp(2);
                            }
                            leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.sprite.getWidth(), leftDart.y + leftDart.sprite.getHeight());
                            canvas.drawBitmap(leftDart.sprite, null, leftDart.bounds, null);
                        }
                    } else if (arrowCount == 3) {
                        if (leftDartFired) {
                            leftDart.y = leftDart.y - leftDart.offset;
                            leftDart.frame++;
                            // Three-dart layout: left drift every third frame.
                            if (leftDart.frame % 3 == 0) {
                                leftDart.x = leftDart.x - GameUtils.getInDp(2);
                            }
                            leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.sprite.getWidth(), leftDart.y + leftDart.sprite.getHeight());
                            canvas.drawBitmap(leftDart.sprite, null, leftDart.bounds, null);
                        }
                    }
                }


                // Same miss handling for the center dart.
                if (centerDart.y <= 0) {
                    centerDart.reset();
                    if (centerDartFired) {
                        if (context != null && context instanceof NewDualGameActivity) {
                            ((NewDualGameActivity) context).setThrowPower(100);
                            ((NewDualGameActivity) context).recordDartMiss();
                            comboLevel = 0;
                            hitStreak = 0;
                            Log.e("ksdfjhksfsf", "before set on screen cross " + "isCenterDartFired " + centerDartFired);

                            centerDartFired = false;

                            Log.e("ksdfjhksfsf", "after set on screen cross " + "isCenterDartFired " + centerDartFired);
                            shotCount = 0;
                        }
                    }
                } else {
                    // The center dart climbs straight up in every layout, with no sideways drift.
                    if (centerDartFired) {
                        centerDart.y = centerDart.y - centerDart.offset;
                        centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.sprite.getWidth(), centerDart.y + centerDart.sprite.getHeight());
                        canvas.drawBitmap(centerDart.sprite, null, centerDart.bounds, null);
                    }
                }
            }
        }
    }

}
