/*
 * A Shooter for the player that builds each volley of arrows: one, two or three from the ship
 * according to arrowCount, plus one from each wing ship when hasWingShips is set. fireArrows also
 * bobs the ship and restarts shotTimer, and getPower adds arrow, ship and bonus power.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.util.Random;

class PlayerShooter extends Shooter {
    boolean randomSide;
    int maxShots;
    int arrowCount;

    public PlayerShooter(GameScreen gameScreen, float x, float y, float w, float h, float shipPower, int shotsPerVolley, float arrowWidth, float arrowHeight, float arrowSpeed, float timeBetweenShots, float arrowPower, float bonusPower, int arrowCount, Texture shipImg, Texture arrowImg, Texture[] extraImg) {
        super(gameScreen, x, y, w, h, shipPower, shotsPerVolley, arrowWidth, arrowHeight, arrowSpeed, timeBetweenShots, arrowPower, bonusPower, shipImg, arrowImg, extraImg);
        this.randomSide = false;
        Gdx.app.log("sdkhjfsfsdf", "player timeBetweenShots " + timeBetweenShots + " currGunArrowCount " + arrowCount);
        this.maxShots = 3;
        this.arrowCount = arrowCount;

        // nextInt can be negative, but an odd value gives a nonzero remainder either way, so both
        // sides are about equally likely.
        if (new Random().nextInt() % 2 == 0)
            this.randomSide = true;
        else
            this.randomSide = false;
    }

    @Override
    public Arrow[] fireArrows(float f) {
        Gdx.app.log("sdkfhjfsfsdf", "player timeBetweenShots " + this.timeBetweenShots + " currGunArrowCount " + this.arrowCount);
        Arrow[] arrowArr;
        // Applies the current hover offset, then sets the next one to -0.5 after a positive offset
        // and to 0.5 otherwise, so the ship bobs half a unit up and down on successive volleys.
        this.bounds.y += this.hoverOffset;
        if (this.hoverOffset > 0.0f) {
            this.hoverOffset = -0.5f;
        } else {
            this.hoverOffset = 0.5f;
        }
        Arrow[] arrowArr2 = new Arrow[0];
        if (this.hasWingShips) { // SHIP ARROWS
            arrowArr2 = new Arrow[2];

            // Each wing arrow starts at the horizontal centre of its wing ship, 5 units above 45
            // percent of that ship's height.
            arrowArr2[0] = new Arrow((this.leftShipBounds.x + (this.leftShipBounds.width * 0.5f)), (this.leftShipBounds.y + 5.0f + (this.leftShipBounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);
            arrowArr2[1] = new Arrow((this.rightShipBounds.x + (this.rightShipBounds.width * 0.5f)), (this.rightShipBounds.y + 5.0f + (this.rightShipBounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);
        }

        // Arrows sit at 20, 50 or 80 percent of the ship's width and at 45 percent of its height;
        // any count other than 2 or 3, including 0, gives one centred arrow.
        if (this.arrowCount == 2) {
            arrowArr = new Arrow[2];

            arrowArr[0] = new Arrow((this.bounds.x + (this.bounds.width * 0.2f)), (this.bounds.y + (this.bounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);
            arrowArr[1] = new Arrow((this.bounds.x + (this.bounds.width * 0.8f)), (this.bounds.y + (this.bounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);

        } else if (this.arrowCount == 3) {
            arrowArr = new Arrow[3];
            // In a three-arrow volley the two outer arrows start 10 units higher than the middle
            // one.
            arrowArr[0] = new Arrow((this.bounds.x + (this.bounds.width * 0.2f)), (this.bounds.y + 10.0f + (this.bounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);
            //STRAIGHT TOP
            arrowArr[1] = new Arrow((this.bounds.x + (this.bounds.width * 0.5f)), (this.bounds.y + (this.bounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);
            arrowArr[2] = new Arrow((this.bounds.x + (this.bounds.width * 0.8f)), (this.bounds.y + 10.0f + (this.bounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);

        } else {
            arrowArr = new Arrow[1];
            arrowArr[0] = new Arrow((this.bounds.x + (this.bounds.width * 0.5f)), (this.bounds.y + 10.0f + (this.bounds.height * 0.45f)), this.arrowWidth, this.arrowHeight, this.arrowSpeed, this.arrowTexture);
        }

        this.shotTimer = 0.0f;
        // Wing arrows come first, then the ship's own. For example, with wings and three ship
        // arrows the array holds 5, and index 3 takes arrowArr[1].
        Arrow[] items = new Arrow[(arrowArr.length + arrowArr2.length)];
        int i = 0;
        while (i < items.length) {
            if (i < arrowArr2.length) {
                items[i] = arrowArr2[i];
            } else {
                items[i] = arrowArr[i - arrowArr2.length];
            }
            i++;
        }
        return items;
    }

    @Override
    public float getPower() {
        int number = (int) (gameScreen.score / 25);
        Gdx.app.log("kjdhfsfsddsf", "this is ship power " + this.shipPower + " arrow power " + this.arrowPower);
        // For example, arrowPower 2, shipPower 1 and bonusPower 0.5 give 3.5.
        return this.arrowPower + this.shipPower + this.bonusPower;
    }
}
