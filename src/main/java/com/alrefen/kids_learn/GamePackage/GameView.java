/*
 * Runs its own draw thread on a SurfaceView, about every 32 ms. Each pass takes the holder lock,
 * then runs onLogicTick to cull and spawn bubbles and render to draw the frame and resolve dart
 * hits. A tap in the lower half fires the darts through static flags, and finger moves or tilt
 * steps move the launcher. Caught pickups change damage, speed, the catch area or the bubbles
 * directly; several of these changes are handed to tasks posted to the UI thread. Score, coins,
 * diamonds, misses and target progress are pushed to NewGameActivity. Nothing is drawn until
 * startGame, and destroy ends drawing for good.
 */
package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * The single-player colour game: coloured bubbles fall, darts fired from the launcher pop them,
 * kills of the target colour count the current puzzle target down and bubbles lost off the bottom
 * fill the wave of misses in NewGameActivity.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * These are static, so they are shared by every GameView. render overwrites the size with the
     * canvas size. comboLevel counts kills since the last dart missed off the top.
     */
    public static int screenWidth = 400, screenHeight = 600, comboLevel;
    /**
     * onTouchEvent sets these flags. returnDart and the all-clear in drawDarts reset them.
     */
    public static boolean centerDartFired, leftDartFired, rightDartFired;
    /**
     * limitY stays 800 until the first render computes it from the screen height. missedBalls only
     * grows in onLogicTick and only shrinks through reduceMissedBallCount.
     */
    private int limitY = 800, score = 0, coins = 0, diamonds = 0, missedBalls = 0, damage = 10, arrowCount = 1,
            shotCount = 0, animFrame = 0, targetCount = 0, targetIndex = 0, tiltStep = 0, waveStopFrames = 0;
    /**
     * drawBalls reads specialMode: 0 is normal play, 1 pops only bubbles whose colour id equals
     * specialBallId, and 2 pops every bubble. bonusDamage and horizontalShift are added in the hit
     * and catch calculations.
     */
    int targetColor = -1, dartBitmapIndex = 0, horizontalShift = 0, bonusDamage = 0, specialMode = 0, specialBallId = 0;
    private boolean sensorControl, isRunning, isPaused, surfaceReady, gameStarted, levelCompleted, endless;
    private Thread drawThread;
    /**
     * isPaused and isRunning are waited on and signalled under this lock.
     */
    private final Object pauseLock = new Object();
    private NewGameActivity activity;
    private SoundPlayer engine;
    private GameProgress settings;
    private Rect hitArea = new Rect();
    /**
     * This array has one slot, so dartBitmapIndex must stay 0 for render to find the launcher.
     */
    private Bitmap[] arrowBitmaps = new Bitmap[1];
    private Bitmap background, bottomBubble, sunRays, healthBar;
    /**
     * Holds the 13 splatter frames of a pop animation, indexed by a bubble's blastFrame.
     */
    Bitmap[] splatterBitmaps = new Bitmap[13];
    private AssetSprite leftDart, centerDart, rightDart;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG), ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] comboPaints = new Paint[5];
    /**
     * There are six texts but only five paints, so onKill clamps the two indexes separately.
     */
    private final String[] comboTexts = {"!! WOW !!", "!! AWESOME !!", "!! MASSIVE !!", "!! PERFECT !!", "!! OUTSTANDING !!", "!! GREAT !!"};
    ArrayList<Bubble> balls = new ArrayList<>();
    ArrayList<CollectibleItem> pickups = new ArrayList<>();
    private QuestionBubble bonusItem;
    private ArrayList<Integer> colorList = new ArrayList<>();
    private HashMap<Integer, Integer> colorValues = new HashMap<>(), itemIcons = new HashMap<>();
    private final Random random = new Random();
    /**
     * This is the launcher's horizontal centre. Tilt steps or finger moves change it, and render
     * clamps it to the screen.
     */
    int centerX;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Any other context leaves activity null. Every call to the activity checks for null
        // first, so the view then plays without reporting.
        if (context instanceof NewGameActivity) activity = (NewGameActivity) context;
        getHolder().addCallback(this);
        setFocusable(true);
        engine = new SoundPlayer(context);
        // The sound engine starts here and is stopped only in destroy.
        engine.start();
        settings = new GameProgress(context);
        screenWidth = settings.getScreenWidth();
        screenHeight = settings.getScreenHeight();
        arrowCount = settings.getArrowCount();
        // OFF is the stored value of tilt steering; anything else is slide.
        sensorControl = settings.getSteeringMode() == GameConstants.OFF;
        damage = settings.getDamage() + settings.getDamageBonus() + NewGameActivity.upgradeLevel;
        background = BitmapFactory.decodeResource(getResources(), R.drawable.game_background);
        bottomBubble = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_bubble);
        sunRays = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sun_rays), GameUtils.scale(52), GameUtils.scale(52), false);
        healthBar = BitmapFactory.decodeResource(getResources(), R.drawable.health_red);
        int[] splatters = {R.drawable.dart_splater_1, R.drawable.dart_splater_2, R.drawable.dart_splater_3, R.drawable.dart_splater_4,
                R.drawable.dart_splater_5, R.drawable.dart_splater_6, R.drawable.dart_splater_7, R.drawable.dart_splater_8, R.drawable.dart_splater_9,
                R.drawable.dart_splater_10, R.drawable.dart_splater_11, R.drawable.dart_splater_12, R.drawable.dart_splater_13};
        for (int i = 0; i < splatters.length; i++) {
            splatterBitmaps[i] = BitmapFactory.decodeResource(getResources(), splatters[i]);
        }
        try {
            InputStream is = context.getAssets().open("image/" + settings.getArrowName() + ".png");
            arrowBitmaps[0] = BitmapFactory.decodeStream(is);
            // The integer division happens before the multiply. If scale(4) were 8 and scale(2)
            // were 4, a 200 px wide image would become 200/8 = 25, then 25*4 = 100 px.
            arrowBitmaps[0] = Bitmap.createScaledBitmap(arrowBitmaps[0], (arrowBitmaps[0].getWidth() / GameUtils.scale(4)) * GameUtils.scale(2), (arrowBitmaps[0].getHeight() / GameUtils.scale(4)) * GameUtils.scale(2), false);
            is.close();
        } catch (IOException e) {
            // A missing image is only logged, and arrowBitmaps[0] stays null.
            Log.e("kjhdfksdfsddf", "launcher image missing " + e.getMessage());
        }
        leftDart = new AssetSprite(context);
        centerDart = new AssetSprite(context);
        rightDart = new AssetSprite(context);
        Typeface animated = Typeface.createFromAsset(context.getAssets(), "fonts/baveuse.ttf");
        int[] comboColors = {0xFFFFB74D, 0xFF673AB7, 0xE9EC407A, 0xFF7C4DFF, 0xFFC873F4};
        for (int i = 0; i < comboPaints.length; i++) {
            comboPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
            comboPaints[i].setColor(comboColors[i]);
            // The first combo paint uses a smaller text size than the other four.
            comboPaints[i].setTextSize(GameUtils.scale(i == 0 ? 14 : 16));
            comboPaints[i].setTypeface(animated);
        }
        arrowPaint.setColor(context.getResources().getColor(R.color.heading_icon_back));
        centerX = screenWidth / 2;
    }

    /**
     * Starts spawning bubbles whose colour ids are drawn from colorList; endless bubbles die in one hit.
     */
    public void startGame(ArrayList<Integer> colorList, HashMap<Integer, Integer> colorValues, HashMap<Integer, Integer> itemIcons, boolean endless) {
        // These references are stored as given, so later changes the caller makes to these
        // collections show up in spawning and colouring.
        this.colorList = colorList;
        this.colorValues = colorValues;
        this.itemIcons = itemIcons;
        this.endless = endless;
        balls = new ArrayList<>();
        score = coins = diamonds = missedBalls = 0;
        levelCompleted = false;
        gameStarted = true;
        // This write is made outside pauseLock and without notifyAll, so it does not wake a draw
        // thread already waiting. resumeDrawing does that.
        isPaused = false;
    }

    public void setTargetBall(int colorId, int hitCount, int index) {
        targetColor = colorId;
        targetCount = hitCount;
        // targetIndex is handed back to the activity with each target-colour kill.
        targetIndex = index;
    }

    public void reduceMissedBallCount(int count) {
        // The count is floored at zero. For example, 2 misses minus 5 gives 0.
        missedBalls = Math.max(0, missedBalls - count);
    }

    public void markLevelCompleted() {
        // After this call, kills score nothing and lost bubbles are no longer counted.
        levelCompleted = true;
    }

    public void moveLeft(float accelX) {
        // The step grows with the tilt. For example, accelX of -2.6 rounds to 3 and becomes
        // -scale(3) per frame, which render applies only under tilt steering.
        tiltStep = -GameUtils.scale(Math.round(Math.abs(accelX)));
    }

    public void moveRight(float accelX) {
        tiltStep = GameUtils.scale(Math.round(Math.abs(accelX)));
    }

    public void stopTilt() {
        tiltStep = 0;
    }

    /**
     * Removes popped or lost bubbles (lost ones are misses), then tops the bubbles and the extra item up.
     */
    public void onLogicTick() {
        // NewGameActivity.gameActive is a static flag that can halt all logic without pausing the
        // thread.
        if (!gameStarted || !NewGameActivity.gameActive) return;
        // The extra item is dropped once it falls below limitY, or once drawBonusItem has finished
        // its blast and set hit.
        if (bonusItem != null && (bonusItem.bottomLimit > limitY || bonusItem.hit)) bonusItem = null;
        int lost = 0;
        for (int i = 0; i < balls.size(); ) {
            Bubble ball = balls.get(i);
            // hit is set after the splatter animation ends. A blasted bubble that has not finished
            // stays in the list until its animation plays out.
            if (ball.hit || (!ball.blasted && ball.bottomLimit > limitY)) {
                if (!ball.hit) lost++;
                balls.remove(i);
            } else i++;
        }
        // While waveStopFrames is above zero, lost bubbles are discarded without being counted,
        // and they are not counted later either.
        if (waveStopFrames > 0) waveStopFrames--;
        if (lost > 0 && !levelCompleted && waveStopFrames == 0 && activity != null) {
            missedBalls += lost;
            activity.setMissedBallsOnUi(missedBalls);
        }
        // With no colours there is nothing to spawn, but culling and miss counting above still
        // run.
        if (colorList == null || colorList.isEmpty()) return;
        // There is a 1 in 40 chance per tick. At about 31 ticks a second, that averages one new
        // bubble every 1.3 s until six are alive.
        if (balls.size() < GameConstants.maxTargets && random.nextInt(40) == 0) {
            balls.add(new Bubble(getContext(), colorList.get(random.nextInt(colorList.size())), engine, endless));
        }
        if (bonusItem == null && itemIcons != null && !itemIcons.isEmpty() && random.nextInt(300) == 0) {
            // type is drawn from 0..size-1 and used as the map key, so itemIcons must be keyed by
            // consecutive ints from 0.
            int type = random.nextInt(itemIcons.size());
            bonusItem = new QuestionBubble(getContext(), colorList.get(random.nextInt(colorList.size())), engine, itemIcons.get(type), type, true);
        }
    }

    /**
     * Draws one frame: bubbles, the extra item, the launcher with its darts, and the falling pickups.
     */
    public void render(Canvas canvas) {
        if (!gameStarted || arrowBitmaps == null) return;
        // bottomBubble is rescaled to the full width whenever the size changes. After that its
        // width matches, so it is not rescaled every frame.
        if (canvas.getWidth() != screenWidth || canvas.getHeight() != screenHeight || bottomBubble.getWidth() != screenWidth) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
            bottomBubble = Bitmap.createScaledBitmap(bottomBubble, screenWidth, GameUtils.scale(160), false);
        }
        // Bubbles whose bottom passes this line, 68 scaled px above the screen's bottom edge,
        // count as lost in onLogicTick.
        limitY = screenHeight - GameUtils.scale(68);
        // Under tilt steering the launcher moves by tiltStep every frame for as long as the tilt
        // lasts.
        if (sensorControl) centerX += tiltStep;
        centerX = Math.max(0, Math.min(screenWidth, centerX));
        canvas.drawBitmap(background, null, new Rect(0, 0, screenWidth, screenHeight), null);
        drawBalls(canvas);
        if (bonusItem != null) drawBonusItem(canvas);
        canvas.drawBitmap(bottomBubble, 0, screenHeight - GameUtils.scale(160), null);
        Bitmap launcher = arrowBitmaps[dartBitmapIndex];
        // horizontalShift widens or narrows the launcher's catch area on all four sides. For
        // example, scale(8) adds 8 scaled px at each edge, and a negative shift shrinks it.
        hitArea = new Rect(centerX - launcher.getWidth() / 2 - horizontalShift, screenHeight - launcher.getHeight() - horizontalShift,
                centerX + launcher.getWidth() / 2 + horizontalShift, screenHeight + horizontalShift);
        drawDarts(canvas, launcher);
        canvas.drawBitmap(launcher, null, hitArea, null);
        // The index advances only when nothing is removed, so no pickup is skipped.
        for (int i = 0; i < pickups.size(); ) {
            CollectibleItem pickup = pickups.get(i);
            canvas.drawBitmap(pickup.bitmap, null, pickup.getBounds(), null);
            // A pickup falls until it is 40 scaled px above the bottom, then rests there.
            if (screenHeight - GameUtils.scale(40) > pickup.posY) pickup.fall();
            pickup.extra++;
            // extra counts frames. After 1000 frames, about 32 s, an uncaught pickup disappears.
            if (pickup.extra > 1000) {
                pickups.remove(i);
            } else if (Rect.intersects(pickup.getBounds(), hitArea)) {
                pickup.applyEffect();
                applyPickup(pickup);
                pickups.remove(i);
            } else i++;
        }
    }

    private void drawBalls(Canvas canvas) {
        for (int i = 0; i < balls.size(); i++) {
            Bubble ball = balls.get(i);
            if (ball.blasted) {
                // 13 splatter frames, each drawn twice, with the combo label above them.
                if (ball.blastFrame < splatterBitmaps.length) {
                    canvas.drawBitmap(splatterBitmaps[ball.blastFrame], null, ball.getBlastRect(), null);
                    // The frame advances on every second draw, so 13 frames take 26 draws, about
                    // 0.8 s.
                    if (++ball.spare % 2 == 0) ball.blastFrame++;
                    if (ball.isShowingText()) canvas.drawText(ball.text, ball.getBlastRect().left, ball.getBlastRect().top, ball.p);
                } else ball.hit = true;
                continue;
            }
            // Special modes pop bubbles outright with maximum damage. These kills go through
            // onKill without raising comboLevel.
            if (specialMode == 2 || (specialMode == 1 && ball.getIndex() == specialBallId)) {
                // The bottom is read before hit() is called, and onKill scores with this value.
                int bottom = ball.getRect().bottom;
                ball.hit(true, Integer.MAX_VALUE);
                onKill(ball, bottom);
                continue;
            }
            ball.update();
            Rect rect = ball.getRect();
            // onLogicTick compares bottomLimit with limitY to decide whether the bubble is lost.
            ball.bottomLimit = rect.bottom + GameUtils.scale(5);
            ball.topLimit = rect.top - GameUtils.scale(5);
            Integer color = colorValues == null ? null : colorValues.get(ball.getIndex());
            // A colour id with no entry in colorValues is drawn light grey.
            ballPaint.setColor(color == null ? Color.LTGRAY : color);
            canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, ballPaint);
            canvas.drawBitmap(ball.image, null, new Rect(rect.left - GameUtils.scale(3), rect.top - GameUtils.scale(3), rect.right + GameUtils.scale(3), rect.bottom + GameUtils.scale(3)), null);
            // Math.max(1, ...) keeps a zero startLives from dividing by zero. For example, 52 px
            // of bar space at 3 of 6 lives gives a 26 px bar.
            int barWidth = (int) ((rect.width() - GameUtils.scale(4)) * ball.lives / Math.max(1, ball.startLives));
            canvas.drawBitmap(healthBar, null, new Rect(rect.left + GameUtils.scale(2), rect.top - GameUtils.scale(6), rect.left + GameUtils.scale(2) + barWidth, rect.top - GameUtils.scale(4)), null);
            // All three darts are tested, so several darts can hit the same bubble in one frame.
            checkBallHit(ball, 1, leftDart);
            checkBallHit(ball, 2, centerDart);
            checkBallHit(ball, 3, rightDart);
        }
    }

    private void checkBallHit(Bubble ball, int dartType, AssetSprite dart) {
        // A dart counts only when it is fired, used by the current launcher, visible, and
        // overlapping the bubble.
        if (ball.blasted || !isFired(dartType) || !usesDart(dartType) || !dart.visible || !Rect.intersects(ball.getRect(), dart.bounds)) return;
        int bottom = ball.getRect().bottom;
        ball.hit(true, damage + bonusDamage);
        // blasted is checked right after the hit, so only the hit that pops a bubble raises
        // comboLevel and scores.
        if (ball.blasted) {
            comboLevel++;
            onKill(ball, bottom);
        }
        // The dart returns whether or not the bubble popped, so each dart damages at most one
        // bubble.
        returnDart(dartType);
    }

    /**
     * Scores a popped bubble by its height above the bottom and counts a target-colour kill down.
     */
    private void onKill(Bubble ball, int bottom) {
        if (levelCompleted || activity == null) return;
        // Higher pops score more. For example, with screenHeight 1920, bottom 920 and density 2.5,
        // the score gain is 1000/50 = 20. A bubble below the bottom edge scores 0.
        score += Math.max(0, Math.round((screenHeight - bottom) / (20 * RudraMainActivity.screenDensity)));
        // comboLevel 1 shows the first text. From 6 upwards the text stays on the sixth entry and
        // the paint on the fifth. A combo of 0 from special kills clamps to index 0.
        ball.showText(comboTexts[Math.min(Math.max(comboLevel - 1, 0), 5)], comboPaints[Math.min(Math.max(comboLevel - 1, 0), 4)]);
        activity.setScoreOnUi(score);
        if (ball.getIndex() == targetColor) {
            // The count is not floored here; the activity receives whatever value results.
            targetCount--;
            activity.onBallHit(targetIndex, targetCount);
        }
    }

    private void drawBonusItem(Canvas canvas) {
        QuestionBubble item = bonusItem;
        // The bonus item plays the same blast animation as a bubble, but without combo text.
        if (item.blasted) {
            if (item.blastFrame < splatterBitmaps.length) {
                canvas.drawBitmap(splatterBitmaps[item.blastFrame], null, item.getBlastRect(), null);
                if (++item.spare % 2 == 0) item.blastFrame++;
            } else item.hit = true;
            return;
        }
        item.update();
        Rect rect = item.getRect();
        item.bottomLimit = rect.bottom + GameUtils.scale(5);
        item.topLimit = rect.top - GameUtils.scale(5);
        Integer color = colorValues == null ? null : colorValues.get(item.getIndex());
        // An unmapped colour id gets a fixed fallback colour instead of grey.
        ballPaint.setColor(color == null ? 0xFF7648B6 : color);
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, ballPaint);
        canvas.drawBitmap(sunRays, null, new Rect(rect.left - GameUtils.scale(8), rect.top - GameUtils.scale(8), rect.right + GameUtils.scale(8), rect.bottom + GameUtils.scale(8)), null);
        canvas.drawBitmap(item.questionImage, null, new Rect(rect.left + GameUtils.scale(2), rect.top + GameUtils.scale(2), rect.right - GameUtils.scale(2), rect.bottom - GameUtils.scale(2)), null);
        AssetSprite[] darts = {leftDart, centerDart, rightDart};
        for (int type = 1; type <= 3; type++) {
            AssetSprite dart = darts[type - 1];
            if (!item.blasted && isFired(type) && usesDart(type) && dart.visible && Rect.intersects(rect, dart.bounds)) {
                item.lives -= damage + bonusDamage;
                // A pickup carrying the item's answer value and index spawns at the item's
                // position once its lives reach zero or less.
                if (item.lives <= 0) {
                    pickups.add(new CollectibleItem(getContext(), item.getIndex(), item.getAnswerValue(), engine, item.x, item.y, item.getAnswerIndex()));
                }
                item.hit(true, damage + bonusDamage);
                returnDart(type);
            }
        }
    }

    /**
     * Item types: 0/1 shrink/grow the catch area, 2 coins, 3 a diamond, 4/5 faster/slower bubbles,
     * 6 extra damage, 7 stops the wave, 8 explodes every bubble, 9 those of the item's colour.
     */
    private void applyPickup(CollectibleItem pickup) {
        if (activity == null) return;
        switch (pickup.getCategory()) {
            case 0:
            case 1:
                // The area change happens now. The posted task runs later on the UI thread,
                // because this code runs on the draw thread.
                horizontalShift = pickup.getCategory() == 0 ? -GameUtils.scale(8) : GameUtils.scale(8);
                activity.runOnUiThread(new GameViewLongDelay2Task(this));
                break;
            case 2:
                // nextInt(26) gives 0..25, so one pickup adds 2 to 27 coins.
                coins += random.nextInt(26) + 2;
                activity.setCoinsOnUi(coins);
                break;
            case 3:
                diamonds++;
                activity.setDiamondsOnUi(diamonds);
                break;
            case 4:
            case 5:
                // The value is written into the static GameConstants field, so it affects every
                // class that reads dropSpeed.
                GameConstants.dropSpeed = pickup.getCategory() == 4 ? GameUtils.scale(3) : -GameUtils.scale(1);
                activity.runOnUiThread(new DelayedRestartTask(this));
                break;
            case 6:
                // 1000 is added to damage on every hit, by both checkBallHit and drawBonusItem.
                bonusDamage = 1000;
                activity.runOnUiThread(new GameViewLongDelayTask(this));
                break;
            case 7:
                // about 15 seconds at the 32 ms frame pace
                waveStopFrames = 470;
                break;
            case 8:
            case 9:
                specialMode = pickup.getCategory() == 8 ? 2 : 1;
                // In mode 1, drawBalls compares this kind with each bubble's colour id.
                specialBallId = pickup.getKind();
                activity.runOnUiThread(new GameViewDelayTask(this));
                break;
        }
    }

    private boolean usesDart(int dartType) {
        // With three darts all are used, with two only left and right (types 1 and 3), and with
        // any other count only the centre dart.
        return arrowCount == 3 || (arrowCount == 2 ? dartType != 2 : dartType == 2);
    }

    private static boolean isFired(int dartType) {
        // Any type other than 1 or 2 reads the right dart's flag.
        return dartType == 1 ? leftDartFired : dartType == 2 ? centerDartFired : rightDartFired;
    }

    private void returnDart(int dartType) {
        if (dartType == 1) {
            leftDartFired = false;
            leftDart.reset();
        } else if (dartType == 2) {
            centerDartFired = false;
            centerDart.reset();
        } else {
            rightDartFired = false;
            rightDart.reset();
        }
    }

    /**
     * Moves the darts the launcher uses; with two or three darts the side ones drift outward. A dart
     * reaching the top is a miss. All three flags clear once no used dart is in flight.
     */
    private void drawDarts(Canvas canvas, Bitmap launcher) {
        if (!leftDartFired && !centerDartFired && !rightDartFired) return;
        // These are unscaled x offsets from centerX for the left, centre and right darts. The
        // three-dart launcher spreads them wider.
        int[] startX = arrowCount == 3 ? new int[]{-24, -3, 15} : new int[]{-6, -3, 6};
        AssetSprite[] darts = {leftDart, centerDart, rightDart};
        for (int type = 1; type <= 3; type++) {
            AssetSprite dart = darts[type - 1];
            // Darts the launcher doesn't use are skipped. Their flags stay set until the all-clear
            // below, which ignores them.
            if (!isFired(type) || !usesDart(type)) continue;
            if (!dart.visible) {
                dart.visible = true;
                dart.x = centerX + GameUtils.scale(startX[type - 1]);
                dart.y = screenHeight - launcher.getHeight() - dart.sprite.getHeight() + GameUtils.scale(20);
            } else {
                dart.y -= dart.offset;
                // Side darts drift 2 scaled px outward on every arrowCount-th frame: every third
                // frame with three darts, every second frame with two.
                if (type != 2 && ++dart.frame % arrowCount == 0) dart.x += GameUtils.scale(type == 1 ? -2 : 2);
            }
            // A dart that reaches the top is a miss: it returns, the combo resets and the activity
            // records the miss.
            if (dart.y <= 0) {
                returnDart(type);
                comboLevel = 0;
                if (activity != null) activity.recordDartMiss();
                continue;
            }
            dart.bounds = new Rect(dart.x, dart.y, dart.x + dart.sprite.getWidth(), dart.y + dart.sprite.getHeight());
            canvas.drawBitmap(dart.sprite, null, dart.bounds, null);
            // A dotted trail is drawn every 20 scaled px from the dart's tail down to the
            // launcher's top.
            for (int y = dart.y + dart.sprite.getHeight(); y < hitArea.top; y += GameUtils.scale(20)) {
                canvas.drawRoundRect(new RectF(dart.x + dart.sprite.getWidth() / 2f - GameUtils.scale(3), y, dart.x + dart.sprite.getWidth() / 2f + GameUtils.scale(3), y + GameUtils.scale(8)), GameUtils.scale(3), GameUtils.scale(3), arrowPaint);
            }
        }
        boolean inFlight = false;
        for (int type = 1; type <= 3; type++) inFlight |= isFired(type) && usesDart(type);
        if (!inFlight) {
            leftDartFired = centerDartFired = rightDartFired = false;
            // shotCount goes up once every 8 frames while darts fly and feeds updateThrowPower.
            // When the darts land it resets, and 30 is sent.
            shotCount = 0;
            if (activity != null) activity.updateThrowPower(30);
        } else if (++animFrame % 8 == 0 && activity != null) {
            activity.updateThrowPower(shotCount++);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release in the lower half fires, and only when no dart is out. All three flags
        // are set, and usesDart filters them later.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > screenHeight / 2f
                && !centerDartFired && !rightDartFired && !leftDartFired) {
            centerDartFired = rightDartFired = leftDartFired = true;
            if (activity != null) {
                if (NewGameActivity.tutorialStep == 2) activity.showTutorialStep();
                activity.updateThrowPower(0);
            }
            // This Handler belongs to the thread that delivers touches, and the task runs on it
            // 200 ms later.
            new Handler().postDelayed(new ResetGameViewTask(this), 200);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && !sensorControl) {
            // Under slide steering the launcher's centre follows the finger's x.
            centerX = Math.round(event.getX());
        }
        // Returning true consumes every event, which keeps MOVE and UP events coming after a DOWN.
        return true;
    }

    @Override
    public void run() {
        while (isRunning) {
            long frameStartTime = System.nanoTime();
            // lockCanvas can return null while the surface is not ready. That frame is then
            // skipped, but pacing still applies.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                try {
                    synchronized (getHolder()) {
                        onLogicTick();
                        render(canvas);
                    }
                } finally {
                    // Unlocking in finally posts the surface even if a logic or draw step throws.
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
            synchronized (pauseLock) {
                // The thread waits here after finishing a frame. stopDrawThread clears isRunning
                // and notifies, which ends the wait.
                while (isPaused && isRunning) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            long frameTime = (System.nanoTime() - frameStartTime) / 1000000;
            // Each frame lasts at least 32 ms. For example, a 12 ms frame sleeps 20 ms. Time spent
            // paused counts toward the frame, so the first frame after a resume does not sleep.
            if (frameTime < 32) {
                try {
                    Thread.sleep(32 - frameTime);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startDrawThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopDrawThread();
        surfaceReady = false;
    }

    private void startDrawThread() {
        // The null check keeps a second surfaceCreated from starting a second draw thread.
        if (surfaceReady && drawThread == null) {
            drawThread = new Thread(this, "Draw thread");
            isRunning = true;
            drawThread.start();
        }
    }

    private void stopDrawThread() {
        if (drawThread == null) return;
        synchronized (pauseLock) {
            isRunning = false;
            pauseLock.notifyAll();
        }
        try {
            // The thread gets at most 500 ms to finish its frame. drawThread is cleared afterwards
            // even if the thread is still running.
            drawThread.join(500);
        } catch (InterruptedException e) {
            Log.e("surface", "Could not join with draw thread");
        }
        drawThread = null;
    }

    public void pauseDrawing() {
        synchronized (pauseLock) {
            // A frame already in progress completes, and the thread then waits in run.
            isPaused = true;
        }
    }

    public void resumeDrawing() {
        // Before startGame this does nothing, so the loop can't be resumed into an unstarted game.
        if (gameStarted) {
            synchronized (pauseLock) {
                isPaused = false;
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * Stops the thread and the sound engine and recycles the bitmaps; the view is not drawn again.
     */
    public void destroy() {
        // The thread is stopped before the bitmaps are recycled, so no frame draws a recycled
        // bitmap.
        stopDrawThread();
        gameStarted = false;
        engine.stop();
        if (arrowBitmaps != null && arrowBitmaps[0] != null) arrowBitmaps[0].recycle();
        if (bottomBubble != null) bottomBubble.recycle();
        // With arrowBitmaps null, render returns at once even if drawing is called again.
        arrowBitmaps = null;
        splatterBitmaps = null;
        bottomBubble = null;
        balls.clear();
        activity = null;
    }
}
