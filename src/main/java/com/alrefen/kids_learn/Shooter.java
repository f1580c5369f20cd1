/*
 * Base class for the player ship. Subclasses supply fireArrows and getPower, while this class
 * keeps the hit box, the wing boxes, the fire timer and the lives. update adds frame time to
 * shotTimer, canShoot compares it with fireInterval, and fire asks the subclass for arrows and
 * sets their speed. takeHit works with GameScreen's static shieldActive flag and enableShield.
 */
package com.alrefen.kids_learn;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * The player's ship. As for Ball, x is the horizontal centre and y the bottom edge. A ship with more than two
 * shots per volley also has two wing ships beside it, which fire too. bulletPower is the power of each arrow,
 * the sum from getPower() until a pickup raises it. A life takes the place of a game over once and brings the
 * shield back.
 */
abstract class Shooter {
    final GameScreen gameScreen;
    Rectangle bounds, leftShipBounds, rightShipBounds;
    boolean hasWingShips, doubleShot;
    int lives, shotsPerVolley;
    float timeBetweenShots, fireInterval, hoverOffset, arrowWidth, arrowHeight, arrowSpeed, bulletSpeed, shotTimer;
    float shipPower, arrowPower, bonusPower, bulletPower;
    Texture shipTexture, arrowTexture;
    Texture[] wingTextures;

    Shooter(GameScreen gameScreen, float x, float y, float w, float h, float shipPower, int shotsPerVolley, float arrowWidth, float arrowHeight, float arrowSpeed, float timeBetweenShots, float arrowPower, float bonusPower, Texture shipImg, Texture arrowImg, Texture[] wingImg) {
        this.gameScreen = gameScreen;
        // Turns the centre x into the left edge: x 200 and w 80 give a left edge of 160.
        this.bounds = new Rectangle(x - w / 2, y, w, h);
        // Wing boxes are half the ship's size. Their x is set by translate at the end of the
        // constructor.
        this.leftShipBounds = new Rectangle(0, y, w / 2, h / 2);
        this.rightShipBounds = new Rectangle(0, y, w / 2, h / 2);
        this.shotsPerVolley = shotsPerVolley;
        // Both flags come from one test, so 3 or more shots per volley turns on the wing ships.
        this.hasWingShips = this.doubleShot = shotsPerVolley > 2;
        this.shipPower = shipPower;
        this.arrowPower = arrowPower;
        this.bonusPower = bonusPower;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        // bulletSpeed is the value fire copies onto each arrow.
        this.arrowSpeed = this.bulletSpeed = arrowSpeed;
        // fireInterval is the value canShoot compares against.
        this.timeBetweenShots = this.fireInterval = timeBetweenShots;
        this.shipTexture = shipImg;
        this.arrowTexture = arrowImg;
        this.wingTextures = wingImg;
        // An overridable call inside the constructor runs before subclass field initialisers, so
        // getPower must rely only on Shooter's fields here.
        this.bulletPower = getPower();
        // Places the wing boxes beside the new hit box.
        translate(0, 0);
    }

    public abstract Arrow[] fireArrows(float dt);

    public abstract float getPower();

    float getGunPower() {
        return bulletPower;
    }

    boolean canShoot() {
        return shotTimer >= fireInterval;
    }

    Arrow[] fire(float dt) {
        Arrow[] arrows = fireArrows(dt);
        for (Arrow arrow : arrows) {
            // Replaces whatever speed fireArrows gave each arrow.
            arrow.speed = bulletSpeed;
        }
        return arrows;
    }

    boolean overlaps(Rectangle other) {
        return bounds.overlaps(other);
    }

    /**
     * True when the hit ends the game: no shield is up and no life is left.
     */
    boolean takeHit() {
        // The shield is checked first, so a shielded hit costs nothing.
        if (GameScreen.shieldActive) {
            return false;
        }
        if (lives > 0) {
            // Example: with 1 life, the first unshielded hit leaves 0 and raises the shield, and
            // the next unshielded hit returns true.
            lives--;
            gameScreen.enableShield();
            return false;
        }
        return true;
    }

    /**
     * Moves the ship; the wing ships keep to its sides.
     */
    void translate(float dx, float dy) {
        bounds.setPosition(bounds.x + dx, bounds.y + dy);
        // The left wing's right edge meets the ship's left edge. With x 160 and w 80, the left
        // wing sits at 120 and the right wing at 240.
        leftShipBounds.setPosition(bounds.x - leftShipBounds.width, bounds.y);
        rightShipBounds.setPosition(bounds.x + bounds.width, bounds.y);
    }

    void update(float dt) {
        shotTimer += dt;
        // Snaps the wings to the ship again in case bounds was moved without translate.
        translate(0, 0);
    }

    void draw(Batch batch, Texture boat, TextureRegion shieldOverlay, Texture fire, boolean firePowerOn, boolean shieldActive) {
        // Later draws cover earlier ones: the boat fills the lower half, the ship covers the top
        // three quarters, then the wings, the fire above the top and the shield last.
        batch.draw(boat, bounds.x, bounds.y, bounds.width, bounds.height / 2);
        batch.draw(shipTexture, bounds.x, bounds.y + bounds.height / 4, bounds.width, bounds.height * 3 / 4);
        if (hasWingShips) {
            batch.draw(wingTextures[0], leftShipBounds.x, leftShipBounds.y, leftShipBounds.width, leftShipBounds.height);
            batch.draw(wingTextures[1], rightShipBounds.x, rightShipBounds.y, rightShipBounds.width, rightShipBounds.height);
        }
        if (firePowerOn) {
            batch.draw(fire, bounds.x, bounds.y + bounds.height, bounds.width, bounds.height / 2);
        }
        if (shieldActive) {
            // The shield is 2 units larger on every side of the hit box.
            batch.draw(shieldOverlay, bounds.x - 2, bounds.y - 2, bounds.width + 4, bounds.height + 4);
        }
    }
}
