/*
 * Models one falling ball in the main game. The constructor works out its hit points from the
 * current level and gun level, then picks a random column, speed, sideways step and direction, and
 * places the ball above the screen. update() moves it one frame down and bounces it between the
 * screen edges. hit() subtracts damage; once lives reach zero, blast() records the burst area, can
 * trigger the pop sound on the UI thread, and calls respawn() to send the ball back to the top.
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

public class Bubble {

    Bitmap image;
    private Rect rect; private Rect blastRect;
    int x,y,speed = 10, minSpeed = 2, spreadRange = 8; // speed is minSpeed plus a random value below spreadRange
    int frameCounter; Random random; GameProgress settings;
    /**
     * lives holds the remaining hit points; startLives keeps the value the constructor computed.
     */
    public long lives,startLives;
    boolean hit,blasted;
    /**
     * blastFrame starts at 10 and blast() sets it to 0; blastLeft and blastTop hold where the
     * burst is drawn, and the two insets are unscaled amounts passed through GameUtils.scale when
     * sizing blastRect.
     */
    int blastLeft,blastTop,topLimit = 0,bottomLimit = 0,blastFrame = 0,spare = 0; private int blastInsetX, blastInsetY,screenWidth,index;
    private boolean moveRight = false;// to know the direction of move
    private int moveStep = 10; // horizontal step of the ball
    /**
     * textFrames and frameCounter are zeroed by showText(); frameCounter also counts update()
     * calls.
     */
    String text;Paint p;private boolean showingText,endless; int textFrames;private Context context;
    SoundPlayer sp;

    public Bubble(Context context,int index, SoundPlayer sp,boolean isEndless) {

        this.context =  context;
        this.endless = isEndless;

        textFrames = frameCounter = 0;
        settings = new GameProgress(context);
        screenWidth = settings.getScreenWidth();


        this.index = index;

        blastInsetX = 8;
        blastInsetY = 20;
        random = new Random();
        x = random.nextInt(screenWidth);


        if (lives<=0) {
            lives = 100;
        }
        // Hit points start from the current level. In normal mode the gun level is subtracted, any
        // result of 2 or less becomes 2, and larger results grow by 4/3 up to level 200 and double
        // above it. Example: level 50 with gun level 5 gives 45, then 45*4/3 = 60; level 250 with
        // gun 10 gives 240*2 = 480; level 3 with gun 2 gives 1, raised to 2.
        lives = NewGameActivity.currentLevel;

        settings = new GameProgress(context);


        Log.e("jhdfsjksfsdf","is endless "+isEndless);
        // In endless mode every ball dies in one hit, whatever the level.
        if (isEndless){
            lives = 1;
        }else {
            lives-=settings.getGunLevel();
            Log.e("kjdhfksssdf","ball life "+ lives+" currentgunOpenlevel "+settings.getGunLevel());

            if (lives<=2){
                lives =2;
            } else {
                if (NewGameActivity.currentLevel <= 200) {
                    lives = (lives * 4) / 3;
                } else {
                    lives = lives * 2;
                }
            }

        }


        // Above level 100 the random part of the speed narrows from 0..7 to 0..5, so speed falls
        // in 2..7 instead of 2..9.
        if (NewGameActivity.currentLevel > 100) {
            spreadRange = 6;
        }
        if (NewGameActivity.currentLevel > 300) {
            minSpeed = 2;
        }
        if (NewGameActivity.currentLevel > 700) {
            spreadRange = 6;
        }

        Log.e("kjdfksdfdsdf","ball life "+ lives);
        startLives = lives;

        showingText = false;// no text is shown at the start

        // nextInt(5) picks 0..4 before scaling.
        moveStep = GameUtils.scale(random.nextInt(5));// random horizontal step
        // The starting direction follows the parity of x: even columns move right, odd ones move
        // left.
        if (x%2==0) moveRight = true; else moveRight = false;
        y = -GameUtils.scale(100); // start above the top of the screen

        speed = minSpeed+random.nextInt(spreadRange);
        blasted = hit = false;

        // initialize bitmap with correct scale
        image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball_over_lay);
        image = Bitmap.createScaledBitmap(image,GameUtils.scale(42),GameUtils.scale(42),false);

        // The collision rectangle starts 32 scaled units square at the spawn point; the top and
        // bottom limits sit 5 scaled units outside it.
        rect = new Rect(x,y,x+ GameUtils.scale(32),y+ GameUtils.scale(32));
        bottomLimit = rect.bottom + GameUtils.scale(5);topLimit = rect.top - GameUtils.scale(5);

        blastFrame = 10;blastLeft = 0;blastTop  = 0;
        this.sp = sp;
    }

    public Rect getBlastRect() {return blastRect;}
    public Rect getRect() {return rect;}
    public boolean isShowingText() {return showingText;}


    /**
     * Sends the ball back above the screen at a new random column and speed and flags it as
     * blasted; rect is rebuilt from the bitmap size, and the next update() resizes it to 36 scaled
     * units.
     */
    public void respawn() {
// creating random numbers for the bubbles to drop in random manner
        random = new Random();
        x = random.nextInt(screenWidth) ;
        y = -GameUtils.scale(100);
        blasted = true;

        random = new Random();
        speed = minSpeed+random.nextInt(spreadRange);

        rect = new Rect(x,y,x+image.getWidth(),y+image.getHeight());
    }

    public void update() {

        if (image != null) {
        frameCounter++;// frame number

            y += GameUtils.scale(speed) + GameConstants.dropSpeed; // fall by the scaled speed plus the global drop speed
            // Sideways motion reverses when x reaches 0 or below, or when the bitmap's right edge
            // reaches GameView.screenWidth.
            if (moveRight) x+=moveStep; else x-=moveStep;
            if (x<=0) moveRight = true;
            if (x>=GameView.screenWidth-image.getWidth()) moveRight = false;
            // The rectangle follows the new position and is kept 36 scaled units square.
            rect.left=x;rect.top=y;
            rect.right=rect.left+GameUtils.scale(36);rect.bottom=rect.top+GameUtils.scale(36);
            Log.e("ksdjfsdfs","inside update back is not null "+y);

        } else {
            Log.e("ksdjfsdfs","inside update back is null "+y);

        }

    }

    /**
     * Stores the text and paint to draw and restarts both frame counters so the text display
     * starts from its first frame.
     */
    public void showText(String text, Paint p) {

        this.p = p;this.text = text;
        this.showingText = true;
        this.textFrames = this.frameCounter =0;
    }


    public int getIndex() {
        return index;
    }

    // computes the blast area, moves the bubble back above the screen and may play the pop sound
    public void blast(boolean isPlaySound) {

        // blastRect and the burst position are taken from the current x and y, so they must be
        // computed before x and y are reset below. Example: with y = 500, top is 500 minus the
        // bitmap height plus scale(20), and bottom is 500 plus scale(20) plus scale(25).
        blastRect = new Rect(rect);
        blastRect.top =   y-image.getHeight()+ GameUtils.scale(blastInsetY);
        blastRect.bottom = y + GameUtils.scale(blastInsetY)+ GameUtils.scale(25);
        blastRect.left = x- GameUtils.scale(blastInsetX);
        blastRect.right = x+image.getWidth()- GameUtils.scale(blastInsetX)+ GameUtils.scale(25);

        blastFrame = 0;
        blastLeft = x - image.getWidth();
        blastTop  = y - image.getHeight()*2;
        y=-GameUtils.scale(100);blasted = true;
        x = random.nextInt(screenWidth);

        Log.e("kjdhfsffsff","on bubble blast isPlaySound "+isPlaySound);

        // The pop needs sound enabled in settings and isPlaySound true; the cast requires the
        // constructor's context to be a NewGameActivity, on whose UI thread
        // PeriodicRefreshRunnable runs.
        if (settings.getSoundState()==GameConstants.SOUND_ON&&isPlaySound) {
            Log.e("kjdhfsffsff","inside if on bubble blast isPlaySound "+isPlaySound);

            ((NewGameActivity) context).runOnUiThread(new PeriodicRefreshRunnable(this));
        }
        // respawn() chooses a fresh column and speed and rebuilds rect.
        respawn();
    }

    /**
     * Only a true hit on a ball with a loaded bitmap counts. Example: lives 3 with damage 2 leaves
     * 1 and requests the arrow sound; the next such hit gives -1 and blasts with sound.
     */
    public void hit(boolean hit, int damage) {
        if (image!=null&& hit){ // right collission


            Log.e("sdfhdsfsdfdsf","ball life "+lives+" lifekill "+damage);
            lives -= damage;
            if (lives<=0) {
                blast(true);
            } else {
                sp.requestArrowSound();
            }

        }

    }
}
