/*
 * Models a falling ball in the question game that carries either a question mark or an answer
 * value and index. Setup follows the plain ball: hit points come from the level and gun level, and
 * a question ball gets exactly one. It then picks a random column shifted by scale(16), a speed, a
 * sideways step and a direction. update() moves it each frame, and blast() records the burst area,
 * requests the pop sound from SoundPlayer and calls respawn() to return it to the top.
 */
package com.alrefen.kids_learn.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.alrefen.kids_learn.GameConstants;
import com.alrefen.kids_learn.GameProgress;
import com.alrefen.kids_learn.GameUtils;
import com.alrefen.kids_learn.R;

import java.util.Random;

public class QuestionBubble {

    Bitmap image;Bitmap questionImage;
    private Rect rect; private Rect blastRect;
    int x,y,speed = 10, minSpeed = 1, spreadRange = 6; // speed is minSpeed plus a random value below spreadRange
    Random random; GameProgress settings;private int range;
    public int lives; public long startLives;
    boolean hit,blasted;
    int blastLeft,blastTop,topLimit = 0,bottomLimit = 0,blastFrame = 0,spare = 0; private int blastInsetX, blastInsetY,index;
    private boolean moveRight = false;// to know the direction of move
    /**
     * answerValue and answerIndex are stored unchanged from the constructor and only read back
     * through the getters.
     */
    private int moveStep = 10,answerValue; int answerIndex; // moveStep is the horizontal step of the ball
    private boolean showQuestion;
    private SoundPlayer sp;

    public QuestionBubble(Context context, int index, SoundPlayer sp,int answerValue,int answerIndex,boolean isQuestion) {

       // Any exception during setup is logged and swallowed, so fields after the failing step keep
       // their defaults; a null image then makes update() and hit() do nothing.
       try {
           questionImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.question_mark);
           questionImage = Bitmap.createScaledBitmap(questionImage, GameUtils.scale(32), GameUtils.scale(32), false);


           showQuestion = isQuestion;this.answerValue = answerValue; this.answerIndex = answerIndex;
           settings = new GameProgress(context);


           this.index = index;

           blastInsetX = 8;
           blastInsetY = 20;
           random = new Random();
           range = settings.getScreenWidth();
           // range is the stored screen width, so x starts in 0..width-1 and is then pushed right
           // by scale(16).
           x = random.nextInt(range);
           x +=GameUtils.scale(16);

           // Example: level 150 with gun level 3 gives 147, then 147*4/3 = 196 (integer division);
           // level 3 with gun 2 gives 1, raised to 2; a question ball always gets 1.
           lives = NewGameActivity.currentLevel;
           settings = new GameProgress(context);
           lives-=settings.getGunLevel();
           Log.e("kjdhfksssdf","ball life "+ lives+" currentgunOpenlevel "+settings.getGunLevel());
           if (showQuestion){
               lives = 1;
           } else {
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


           // Above level 100 the speed falls in 2..7 instead of the default 1..6.
           if (NewGameActivity.currentLevel > 100) {
               spreadRange = 6;minSpeed = 2;
           }

           startLives = lives;

           Log.e("kjdfksdfdsdf","ball life "+ lives);
           // nextInt(3) picks 0..2 before scaling, a narrower sideways step than the plain ball's
           // 0..4.
           moveStep = GameUtils.scale(random.nextInt(3));// random horizontal step

           if (x % 2 == 0) moveRight = true;
           else moveRight = false;
           y = -GameUtils.scale(100);speed = minSpeed + random.nextInt(spreadRange);
           blasted = hit = false;

               image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball_over_lay);
               // The drawn bitmap is 36 scaled units square, while the first collision rectangle
               // below is 32.
               image = Bitmap.createScaledBitmap(image, GameUtils.scale(36), GameUtils.scale(36), false);




           rect = new Rect(x, y, x + GameUtils.scale(32), y + GameUtils.scale(32));
           bottomLimit = rect.bottom + GameUtils.scale(5);
           topLimit = rect.top - GameUtils.scale(5);

           blastFrame = 10;
           blastLeft = 0;
           blastTop = 0;

           this.sp = sp;
       } catch (Exception e) {
           Log.e("kjdfdssfss","this is error "+e.getMessage());
       }
    }

    public Rect getBlastRect() {return blastRect;}

    public int getAnswerValue() {
        return answerValue;
    }
    public int getAnswerIndex() {
        return answerIndex;
    }
    public Rect getRect() {return rect;}

    public int getIndex() {
        return index;
    }

    /**
     * The new column reuses range without the scale(16) shift, and the ball is placed 100 unscaled
     * pixels above the top.
     */
    public void respawn() {
// creating random numbers for the bubbles to drop in random manner
        random = new Random();
        x = random.nextInt(range);
        y = -100;
        blasted = true;

        random = new Random();
        speed = minSpeed + random.nextInt(spreadRange);

        rect = new Rect(x, y, x + image.getWidth(), y + image.getHeight());
    }

    public void update() {

        if (image != null) {

            y += GameUtils.scale(speed) + GameConstants.dropSpeed; // fall by the scaled speed plus the global drop speed
            if (moveRight) x += moveStep;
            else x -= moveStep;
            // Sideways motion reverses when x reaches 0 or below, or when the bitmap's right edge
            // reaches GameView.screenWidth.
            if (x <= 0) moveRight = true;
            if (x >= GameView.screenWidth - image.getWidth())
                moveRight = false;
            // The rectangle follows the new position and is kept 36 scaled units square.
            rect.left = x;rect.top = y;
            rect.right = rect.left + GameUtils.scale(36);
            rect.bottom = rect.top + GameUtils.scale(36);
            Log.e("ksdjfsdfs", "inside update back is not null " + y);

        }else {
            Log.e("ksdjfsdfs", "inside update back is null " + y);

        }

    }


    // computes the blast area, moves the bubble back above the screen and may play the pop sound
    public void blast(boolean isPlaySound) {

        // The burst area and position come from the current x and y, so they are taken before y
        // and x are reset below.
        blastRect = new Rect(rect);
        blastRect.top = y - image.getHeight() + GameUtils.scale(blastInsetY);
        blastRect.bottom = y + GameUtils.scale(blastInsetY) + GameUtils.scale(25);
        blastRect.left = x - GameUtils.scale(blastInsetX);
        blastRect.right = x + image.getWidth() - GameUtils.scale(blastInsetX)+ GameUtils.scale(25);

        blastFrame = 0;
        blastLeft = x - image.getWidth();
        blastTop = y - image.getHeight() * 2;
        y = -GameUtils.scale(100);
        blasted = true;
        x = random.nextInt(range);

        // The pop is only flagged here; SoundPlayer's thread plays it, and only if sound is
        // enabled and isPlaySound is true.
        if (settings.getSoundState()==GameConstants.SOUND_ON&&isPlaySound) {

            sp.requestBubbleSound();
        }
        respawn();
    }

    /**
     * The damage argument is not used: the method only compares lives with zero, blasting with
     * sound at zero or below and otherwise requesting the arrow sound.
     */
    public void hit(boolean hit, int damage) {
        if (image != null && hit) { // right collission

            if (lives <= 0) {
                blast(true);
            } else {
                sp.requestArrowSound();
            }

        }

    }

}
