/*
 * A Ball whose updateTimer picks a new random unit direction whenever the bounds reach the edges
 * of a 70 by 118 area, and records in upward which edge was touched.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class BouncingBall extends Ball {

    int bounceCount;
    boolean reversed;
    float bobOffset;
    int seed;

    Vector2 velocity;

    float friction;
    int extraSlots;
    int bonusType;

    public BouncingBall(float x, float y, float w, float h, long life, float size, int type, float power, float speed, float spin, float scale, Texture element,
                        boolean reversed, int bonusType, int extraSlots, Texture lifeBarFill, Texture lifeBarBackground, Texture[] hitAnimFrames, int bounceCount, String label) {
        // reversed is passed as Ball's black flag, so it selects the 45 divisor for the size of
        // the bounds.
        super(x, y, w, h, life, size, type, power, speed, spin, scale, element, lifeBarFill, lifeBarBackground, hitAnimFrames, reversed, label);
        this.bobOffset = 0.0f;
        this.friction = 0.75f;
        this.velocity = new Vector2(0.0f, -1.0f);
        this.reversed = reversed;
        this.bonusType = bonusType;
        this.extraSlots = extraSlots;
        Random rand = new Random();
        this.seed = rand.nextInt();
        this.bounceCount = bounceCount;
    }

    private void randomizeVelocity() {
        // The angle is a random fraction of 2π, and (sin, cos) gives a unit vector measured from
        // straight up: an angle of 0 gives (0, 1).
        double angle = GameUtils.random.nextDouble() * 6.283185d;
        this.velocity.x = (float) Math.sin(angle);
        this.velocity.y = (float) Math.cos(angle);
        Gdx.app.log("hfsdjfsdf", "vector x " + this.velocity.x + " vector y " + this.velocity.y);
    }

    @Override
    public void updateTimer(float f) {
        super.updateTimer(f);
        // Touching the bottom sets upward to false; touching the top or either side sets it to
        // true.
        if (this.bounds.y <= 0.0f) {
            this.hitDirection = 1;
            randomizeVelocity();
            this.upward = false;
        } else if (this.bounds.y >= 118.0f || this.bounds.x <= 0.0f || this.bounds.x >= 70.0f) {
            this.hitDirection = 1;
            randomizeVelocity();
            this.upward = true;
        }
    }
}
