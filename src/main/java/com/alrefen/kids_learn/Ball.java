/*
 * Models an on-screen target with rectangular bounds, a life total and per-frame drawing effects;
 * subclasses move it by overriding updateTimer and calling move. takeHit lowers life and starts a
 * hit animation, while draw shakes and rocks the sprite, plays the hit frames and paints a life
 * bar. draw recomputes lifePercent and takeHit reads it, so the recoil reflects the percent from
 * the last draw.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

abstract class Ball {
    /**
     * Counts calls to move, including those made through translate.
     */
    int moveCount = 0;
    /**
     * Small offsets added to the draw position for a shake, each re-rolled when its timer passes a
     * random threshold.
     */
    float jerkX = 0;
    float jerkY = 0;
    int jerkXTimer = 0;
    int jerkYTimer = 0;

    // Used to rotate the image
    float angle = 30;
    /**
     * Stays at minus one until the first draw picks a direction at random; after that, 0 means
     * angle is rising and 1 means it is falling.
     */
    int spinDirection = -1;

    Texture[] hitFrames;
    int hitFrame;
    boolean showingHit;
    float jitter;
    //The current direction of the hit when coliding
    int hitDirection = 1;
    boolean upward;
    float elapsedTime;
    float offsetX;
    float recoil;
    Texture lifeBarFill;
    Texture lifeBarBackground;
    double life;
    double maxLife;
    double lifePercent = 100.0;
    float barWidth;
    float ballWidth = 6f;
    String label;
    Texture ballTexture;
    TextureRegion sprite;
    float speed;
    float power;
    float scale;
    float spin;
    int type;
    float size;
    boolean movingDown = true;
    Rectangle bounds;
    boolean movingRight = true;

    /**
     * x is the horizontal centre and y the bottom edge of the bounds. The size comes from tex.getWidth()
     * and tex.getHeight(), divided by 45 when black is set and by 20 otherwise. For example, 900 gives 20
     * or 45.
     */
    public Ball(float x, float y, float w, float h, long life, float size, int type, float power, float speed, float spin, float scale, Texture tex, Texture lifeFill, Texture lifeBackground, Texture[] hitAnimFrames, boolean black, String label) {
        this.label = label;
        this.maxLife = life;
        this.life = life;
        this.hitFrames = hitAnimFrames;
        this.lifeBarBackground = lifeBackground;
        this.ballWidth = 6f;
        this.size = size;
        this.type = type;
        this.upward = true;
        this.movingDown = true;
        this.recoil = 0.0f;
        this.lifePercent = 100.0;
        this.barWidth = 0.0f;
        // A random whole number from 10 to 24.
        this.jitter = new Random().nextInt(15) + 10;
        // w only centres the bounds on x; it does not set their width.
        this.bounds = new Rectangle(x - (w / 2.0f), y, tex.getWidth() / (black ? 45 : 20), tex.getHeight() / (black ? 45 : 20));
        this.sprite = new TextureRegion(tex);
        this.lifeBarFill = lifeFill;
        this.power = power;
        this.speed = speed;
        this.spin = spin;
        this.scale = scale;
        this.ballTexture = tex;
    }

    public void updateTimer(float dt) {
        this.elapsedTime += dt;
    }

    public boolean overlaps(Rectangle other) {
        return this.bounds.overlaps(other);
    }

    public boolean takeHit(Arrow arrow, float arrowPower) {
        this.showingHit = true;
        this.hitFrame = 0;
        this.hitDirection = -1;
        // The healthier the ball, the shorter the recoil
        int recoilDistance = 110 - Math.round((float) this.lifePercent);
        if (recoilDistance <= 0) {
            recoilDistance = 0;
        } else if (recoilDistance > 110) {
            recoilDistance = 110;
        }
        recoil = -recoilDistance;

        // Returns true and leaves life unchanged when the arrow would bring life to zero or below.
        // For example, life 5 hit with power 3 drops to 2 and returns false, and a second hit of 3
        // returns true with life still 2.
        if (this.life - arrowPower > 0.0d) {
            this.life -= arrowPower;
            Gdx.app.log("kdfjseddsf", "gun strenght " + arrowPower + " ball current life " + this.life);
            return false;
        }
        return true;
    }

    public void update(float dt) {
        updateTimer(dt);
    }

    public void translate(float dx, float dy) {
        move(dx, dy);
    }

    public void move(float dx, float dy) {
        moveCount++;
        bounds.setPosition(bounds.x + dx, bounds.y + dy);
    }

    public void draw(Batch batch, Texture ball1) {
        jerkXTimer++;
        // The threshold is re-rolled each draw at 10 to 13, so the offset changes roughly every 11
        // to 14 draws; a zero offset forces an immediate pick.
        if (jerkXTimer > new Random().nextInt(4) + 10 || jerkX == 0) {
            jerkXTimer = 0;
            if (jerkX == 0) {
                // The magnitude is 1/(n+2) for n from 0 to 9, so it lies between 1/11 and 1/2
                // world units; later re-rolls flip the sign each time.
                jerkX = 1f / (new Random().nextInt(10) + 2);
                if (jerkX % 2f == 0) {
                    jerkX = jerkX;
                } else {
                    jerkX = -jerkX;
                }
            } else {
                if (jerkX < 0) { //IF... lets move to the right side
                    jerkX = 1f / (new Random().nextInt(10) + 2);
                } else { //move to the left side
                    jerkX = 1f / (new Random().nextInt(10) + 2);
                    jerkX = -jerkX;
                }
            }
        }
        jerkYTimer++;
        // The vertical offset follows the same scheme with a threshold of 8 to 12.
        if (jerkYTimer > new Random().nextInt(5) + 8 || jerkY == 0) {
            jerkYTimer = 0;
            if (jerkY == 0) {
                jerkY = 1f / (new Random().nextInt(10) + 2);
                if (jerkY % 2f == 0) {
                    jerkY = jerkY;
                } else {
                    jerkY = -jerkY;
                }
            } else {
                if (jerkY < 0) {
                    jerkY = (1f / (new Random().nextInt(10) + 2));
                } else {
                    jerkY = 1f / (new Random().nextInt(10) + 2);
                    jerkY = -jerkY;
                }
            }
        }
        Gdx.app.log("kjhfjksfs", "this is xjerk " + jerkX + " yjerk " + jerkY);
        // Rotates about the centre of the bounds by 360 minus angle, stretching the whole texture
        // region to the size of the bounds.
        batch.draw(sprite.getTexture(), bounds.x+jerkX, bounds.y+jerkY,
                bounds.getWidth()/2, bounds.getHeight()/2, bounds.getWidth(),
                bounds.getHeight(),1, 1, 360-angle,
                sprite.getRegionX(),sprite.getRegionY(),sprite.getRegionWidth(),
                sprite.getRegionHeight(), false, false);

        if(spinDirection ==  -1) {
            if(new Random().nextInt(10) % 2 == 0) {
                spinDirection = 0;
            } else {
                spinDirection = 1;
            }
        }
        // angle moves one degree per draw and reverses at the ends, but the strict check lets it
        // pass 30 by one first, so it swings between -31 and 31.
        if(spinDirection == 0) {
            if(angle > 30) {
                angle = 30;
                spinDirection = 1;
            } else {
                angle += 1;
            }
        } else {
            if(angle < -30) {
                angle = -30;
                spinDirection = 0;
            } else {
                angle -= 1;
            }
        }
        if (this.showingHit) {
            // Frames 0 to 27 are drawn one per draw call, so hitFrames needs at least 28 textures;
            // the draw after the last frame ends the effect.
            if (this.hitFrame < 28) {
                batch.draw(this.hitFrames[this.hitFrame++], this.bounds.x, this.bounds.y - ((this.bounds.height * 3.0f) / 4.0f), this.bounds.width + 4.0f, this.bounds.height + (this.bounds.height / 3.0f) + 8.0f);
            } else {
                this.showingHit = false;
                this.hitFrame = 0;
            }
        }
        double lifeBarWidth = this.ballWidth;
        // lifePercent is recomputed only once the ball has lost life. For example, ballWidth 6
        // with life 30 of 100 gives 30 percent and a fill 1.8 wide.
        if (this.maxLife - this.life > 0.0d) {
            this.lifePercent = (100.0d * this.life) / this.maxLife;
            lifeBarWidth = this.lifePercent * (this.ballWidth / 100.0f);
        }
        // Shifts x by half the spare width so the bar is centred. The full-width background is
        // drawn first and the fill over it, both 1 unit above the top and 0.5 tall.
        float cx = this.bounds.width - this.ballWidth;
        float centerX = this.bounds.x + (cx / 2.0f);
        Gdx.app.log("dsfskfjsdkf", "this is ball width " + this.ballWidth + " ballCurrentLife " + this.life + " life width " + lifeBarWidth);
        batch.draw(this.lifeBarBackground, centerX, this.bounds.y + this.bounds.height + 1.0f, this.ballWidth, 0.5f);
        batch.draw(this.lifeBarFill, centerX, this.bounds.y + this.bounds.height + 1.0f, (float) lifeBarWidth, 0.5f);
    }
}
