/*
 * Plain data holder: each column is a public int or String field, and many getters are aliases
 * that read the same field, so a value set under one name shows up under every alias. Only the
 * selected flag has no public field, and it is not one of the table's columns. Nothing here checks
 * ranges or relations between fields, such as a minimum being no greater than its maximum.
 */
package com.alrefen.kids_learn.models;

/**
 * One gun row of the game database (model.AdTypeItem is the same record). The public fields are
 * named after the table's columns; flags are 0/1. Setters change this copy only: AdProvider's
 * update methods persist.
 */
public class AdTypeItem {
    /**
     * getIsFree returns unlocked and getFireGunPurchased returns firePurchased, so writing either
     * field directly changes what those getters report on this copy.
     */
    public int id, type, arrowType, unlocked, purchased, firePurchased, state, unlockLevel;
    /**
     * Only one price field exists besides coins: getRubyPrice and getDiamondPrice both return
     * diamondPrice, so a ruby price and a diamond price can never differ on one row.
     */
    public int coinPrice, diamondPrice, coinReward, diamondReward;
    /**
     * arrowSpeed backs getArrowSpeed, getSpeed and setSpeed, and intensity backs both the
     * fire-intensity pair and the intensity pair; the min and max fields sit beside them, and no
     * setter clamps to them.
     */
    public int arrowCount, arrowPower, arrowSpeed, intensity, minIntensity, maxIntensity, minSpeed, maxSpeed;
    /**
     * getPower and getGunPower both read power, and setLevel writes level, which is separate from
     * upgradeLevel and powerLevel.
     */
    public int minDamage, maxDamage, damage, strength, upgradeLevel, level, power, powerLevel;
    /**
     * getGunRange aliases range, and getBullets aliases bulletCount.
     */
    public int range, reload, capacity, bulletCount, fireRate, statA, statB;
    /**
     * gunImage is returned by both getGunImage and getImageName.
     */
    public String name, gunImage, arrowImage, fireGunImage;
    /**
     * The only private field and not a column: it holds the list selection state of this in-memory
     * copy.
     */
    private boolean selected;

    public int getId() { return id; }
    public int getGunId() { return id; }
    public String getName() { return name; }
    public String getGunImage() { return gunImage; }
    public String getImageName() { return gunImage; }
    public String getArrowImage() { return arrowImage; }
    public String getFireGunImage() { return fireGunImage; }
    public int getType() { return type; }
    public int getGunType() { return type; }
    public int getArrowType() { return arrowType; }
    public int getIsFree() { return unlocked; }
    public int getPurchased() { return purchased; }
    public void setPurchased(int purchased) { this.purchased = purchased; }
    public int getFireGunPurchased() { return firePurchased; }
    public int getUnlockLevel() { return unlockLevel; }
    public int getCoinPrice() { return coinPrice; }
    public int getDiamondPrice() { return diamondPrice; }
    public int getRubyPrice() { return diamondPrice; }
    public int getCoinReward() { return coinReward; }
    public int getDiamondReward() { return diamondReward; }
    public int getArrowCount() { return arrowCount; }
    public void setArrowCount(int arrowCount) { this.arrowCount = arrowCount; }
    public int getArrowPower() { return arrowPower; }
    public int getArrowSpeed() { return arrowSpeed; }
    public int getSpeed() { return arrowSpeed; }
    public void setSpeed(int speed) { arrowSpeed = speed; }
    public int getFireIntensity() { return intensity; }
    public void setFireIntensity(int intensity) { this.intensity = intensity; }
    public int getIntensity() { return intensity; }
    public void setIntensity(int intensity) { this.intensity = intensity; }
    public int getMinIntensity() { return minIntensity; }
    public int getMaxIntensity() { return maxIntensity; }
    public int getMinSpeed() { return minSpeed; }
    public int getMaxSpeed() { return maxSpeed; }
    public int getMinDamage() { return minDamage; }
    public int getMaxDamage() { return maxDamage; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
    public int getStrength() { return strength; }
    public void setStrength(int strength) { this.strength = strength; }
    public int getUpgradeLevel() { return upgradeLevel; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getPower() { return power; }
    public int getGunPower() { return power; }
    public int getPowerLevel() { return powerLevel; }
    public int getRange() { return range; }
    public int getGunRange() { return range; }
    public int getReload() { return reload; }
    public int getCapacity() { return capacity; }
    public int getBulletCount() { return bulletCount; }
    public int getBullets() { return bulletCount; }
    public int getFireRate() { return fireRate; }
    public int getStatA() { return statA; }
    public int getStatB() { return statB; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
