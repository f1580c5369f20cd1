/*
 * A thin typed layer over one private SharedPreferences file. There is a private getter and a put
 * overload for each value type, and every public accessor binds one fixed key and one default. No
 * value is cached in fields: every getter reads prefs, and every setter opens its own editor and
 * applies, so the next read sees the value just written. Aliases only forward to one main
 * accessor, so changing a key or default there changes every alias. Size and density getters fall
 * back to the live display metrics until a value is stored.
 */
package com.alrefen.kids_learn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's saved state in one SharedPreferences file. Every notion has one key; the several
 * names the screens use for it (rubies = diamonds = gems, fire intensity = gun intensity =
 * intensity, ...) all read and write that key. The gun, arrow and fire gun are kept as their
 * asset names ("gun_3", "arrow_3", "fire_3"), which GameUtils.decodeValue turns into the index.
 */
public class GameProgress {
    /**
     * Name of the preferences file; renaming it starts every player from the defaults below.
     */
    private static final String PREFS = "game_progress";

    /**
     * Kept only for the display-metric fallbacks of the density and screen-size getters.
     */
    private final Context context;
    private final SharedPreferences prefs;

    public GameProgress(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Each key is always read and written here with one type. Reading a key with another type's
     * getter makes SharedPreferences throw ClassCastException.
     */
    private int i(String key, int def) {
        return prefs.getInt(key, def);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background. Setters that
     * touch several keys therefore apply them one by one, not as a single group.
     */
    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private long l(String key, long def) {
        return prefs.getLong(key, def);
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private float f(String key, float def) {
        return prefs.getFloat(key, def);
    }

    private void put(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    private String s(String key, String def) {
        return prefs.getString(key, def);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private boolean b(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // currencies
    public long getCoins() { return l("coins", 0); }
    /**
     * Overwrites with no check, so the caller must keep the amount at zero or above.
     */
    public void setCoins(long coins) { put("coins", coins); }
    public long getDiamonds() { return l("diamonds", 0); }
    public void setDiamonds(long diamonds) { put("diamonds", diamonds); }
    public long getRubies() { return getDiamonds(); }
    public void setRubies(long rubies) { setDiamonds(rubies); }
    public long getGems() { return getDiamonds(); }
    public void setGems(long gems) { setDiamonds(gems); }

    // scores
    public long getHighScore() { return l("high_score", 0); }
    /**
     * Writes unconditionally, and setBestScore and saveBestScore do the same. Comparing with the
     * old best is the caller's job.
     */
    public void setHighScore(long score) { put("high_score", score); }
    public long getBestScore() { return getHighScore(); }
    public void setBestScore(long score) { setHighScore(score); }
    public void saveBestScore(long score) { setHighScore(score); }

    // level game progress
    public int getLevel() { return i("level", 1); }
    public int getMaxLevel() { return getLevel(); }
    /**
     * Both level setters write the same "level" key with no range check, so any value becomes the
     * max and unlocked level.
     */
    public void setMaxLevel(int level) { put("level", level); }
    public int getUnlockedLevel() { return getLevel(); }
    public void setUnlockedLevel(int level) { put("level", level); }

    // colour game progress; the tier (season 0..7) also sets the upgrade cost multiplier
    public int getCurrentLevel() { return i("current_level", 1); }
    public void setCurrentLevel(int level) { put("current_level", level); }
    /**
     * Stored under "level_tier" with default 0, and written by setLevelTier.
     */
    public int getSeason() { return i("level_tier", 0); }
    public void setLevelTier(int tier) { put("level_tier", tier); }
    /**
     * Example: tier 2 gives "season_3", and GameUtils.extractNumber turns that back into "3".
     */
    public String getLevelName() { return "season_" + (getSeason() + 1); }
    /**
     * Returned as a string, one above the tier: tier 0 gives "1" and tier 7 gives "8".
     */
    public String getCoinMultiplier() { return String.valueOf(getSeason() + 1); }
    public void setStep(int step) { put("step", step); }
    public int getUpgradeLevel() { return i("upgrade_level", 1); }
    public int getPenaltyFactor() { return i("penalty_factor", 1); }
    /**
     * Reads "tutorial_seen", the same key setTutorialSeen writes, and returns false until it has
     * been stored.
     */
    public boolean isFirstLaunch() { return b("tutorial_seen", false); }
    public void setTutorialSeen(boolean seen) { put("tutorial_seen", seen); }

    // selected gun
    public int getSelectedGunId() { return i("gun_id", 1); }
    public void setSelectedGunId(int id) { put("gun_id", id); }
    public int getGunId() { return getSelectedGunId(); }
    public void setGunId(int id) { setSelectedGunId(id); }
    public int getCurrentGun() { return getSelectedGunId(); }
    public void setCurrentGun(int id) { setSelectedGunId(id); }
    /**
     * Default "gun_1", which GameUtils.decodeValue reduces to "1".
     */
    public String getGun() { return s("gun", "gun_1"); }
    public void setGun(String gun) { put("gun", gun); }

    /**
     * Two separate applies: the "gun" name, then "gun_power".
     */
    public void setGun(String gun, int power) {
        setGun(gun);
        setGunPower(power);
    }

    public void setGunPower(int power) { put("gun_power", power); }

    /**
     * Writes two keys: "gun_power" and "power_level".
     */
    public void setSelectedGunPower(int power, int powerLevel) {
        setGunPower(power);
        put("power_level", powerLevel);
    }

    /**
     * The image name goes into the "gun" key, so getGun returns imageName, not name.
     */
    public void setSelectedGunName(String name, String imageName) {
        put("gun_name", name);
        setGun(imageName);
    }

    /**
     * Default "arrow_1". getArrowName and getSpriteName return the same stored string.
     */
    public String getArrow() { return s("arrow", "arrow_1"); }
    public String getArrowName() { return getArrow(); }
    public String getSpriteName() { return getArrow(); }

    /**
     * The power is stored under "arrow_power"; no getter for it is shown in this class.
     */
    public void setArrow(String arrow, int power) {
        put("arrow", arrow);
        put("arrow_power", power);
    }

    /**
     * Returns the fire gun asset name such as "fire_1", not a number.
     */
    public String getPower() { return s("fire_gun", "fire_1"); }
    public void setFireGunImage(String image) { put("fire_gun", image); }
    /**
     * False until setFireGunPurchased(true) has been stored.
     */
    public boolean isPowerEnabled() { return b("fire_gun_purchased", false); }
    public void setFireGunPurchased(boolean purchased) { put("fire_gun_purchased", purchased); }

    // gun stats
    public int getArrowCount() { return i("arrow_count", 1); }
    public void setArrowCount(int count) { put("arrow_count", count); }
    public int getShotCount() { return getArrowCount(); }
    public int getTargetCount() { return i("target_count", 1); }
    public int getGunCapacity() { return i("gun_capacity", 1); }
    public void setGunCapacity(int capacity) { put("gun_capacity", capacity); }
    /**
     * Reads "gun_damage" with default 10, the key that setGunDamage and setGunStats write.
     */
    public int getDamage() { return i("gun_damage", 10); }
    public void setGunDamage(int damage) { put("gun_damage", damage); }
    public int getDamageBonus() { return i("damage_bonus", 0); }

    /**
     * Example: setDamageRange(5, 15) stores damage_min 5 and damage_max 15 as two applies.
     */
    public void setDamageRange(int min, int max) {
        put("damage_min", min);
        put("damage_max", max);
    }

    public void setGunRange(int range) { put("gun_range", range); }
    public void setSelectedGunRange(int range) { setGunRange(range); }
    public void setGunReload(int reload) { put("gun_reload", reload); }
    public void setBulletCount(int count) { put("bullet_count", count); }
    public void setSelectedGunBullets(int count) { setBulletCount(count); }
    public void setFireRate(int rate) { put("fire_rate", rate); }
    public void setSelectedGunFireRate(int rate) { setFireRate(rate); }

    /** A gun row's statA is its darts' damage and statB how many darts it fires. */
    public void setGunStats(int statA, int statB) {
        setGunDamage(statA);
        setArrowCount(statB);
    }

    public int getGunLevel() { return i("gun_level", 0); }

    public void setGunLevel(int gunId, int level) { put("gun_level", level); }

    public void setGunUnlock(int level) { put("gun_unlock_level", level); }
    public void setGunUnlockLevel(int level) { setGunUnlock(level); }
    public void setGunType(int type) { put("gun_type", type); }
    public void setArrowType(int type) { put("arrow_type", type); }

    // upgrades: a lower intensity fires faster, a higher speed flies faster
    public float getIntensity() { return f("intensity", 400); }
    public float getFireIntensity() { return getIntensity(); }
    /**
     * Stored as a float under "intensity". getIntensity defaults to 400 when it was never written.
     */
    public void setFireIntensity(float intensity) { put("intensity", intensity); }
    public float getGunIntensity() { return getIntensity(); }
    public void setGunIntensity(float intensity) { setFireIntensity(intensity); }

    /** A gun reset starts from its base intensity, the top of its range, which upgrades lower. */
    public void setIntensity(int min, int max) { setFireIntensity(max); }

    /**
     * Default 200 under "arrow_speed"; getGunSpeed and setGunSpeed use the same key.
     */
    public float getArrowSpeed() { return f("arrow_speed", 200); }
    public void setArrowSpeed(float speed) { put("arrow_speed", speed); }
    public float getGunSpeed() { return getArrowSpeed(); }
    public void setGunSpeed(float speed) { setArrowSpeed(speed); }

    /** A gun reset starts from its base speed, the bottom of its range, which upgrades raise. */
    public void setArrowSpeed(int min, int max) { setArrowSpeed((float) min); }

    /**
     * Example: setSpeedRange(150, 300) stores 150f as arrow_speed, and the max is not kept.
     */
    public void setSpeedRange(int min, int max) { setArrowSpeed(min, max); }
    /**
     * Default 100. getTotalStrength and setTotalStrength share the "gun_strength" key.
     */
    public int getGunStrength() { return i("gun_strength", 100); }
    public int getTotalStrength() { return getGunStrength(); }
    public void setTotalStrength(int strength) { put("gun_strength", strength); }
    /**
     * Default 20 under "arrow_strength".
     */
    public int getArrowStrength() { return i("arrow_strength", 20); }
    public void setArrowStrength(int strength) { put("arrow_strength", strength); }
    /**
     * Default 1 under "arrow_level".
     */
    public int getArrowLevel() { return i("arrow_level", 1); }
    public void setArrowLevel(int level) { put("arrow_level", level); }

    // settings
    public int getSoundState() { return i("sound", GameConstants.ON); }
    public int getSoundMode() { return getSoundState(); }
    /**
     * Raw int form. setSound stores SwitchState.value into the same "sound" key.
     */
    public void setSoundState(int state) { put("sound", state); }
    public void setSound(SwitchState state) { setSoundState(state.value); }
    /**
     * Music has its own "music" key, default GameConstants.ON, separate from sound.
     */
    public int getMusicState() { return i("music", GameConstants.ON); }
    public void setMusicState(int state) { put("music", state); }
    public void setMusic(SwitchState state) { setMusicState(state.value); }
    /**
     * Default GameConstants.CONTROL_SLIDE. getSteering and both mode setters use the same
     * "steering" key.
     */
    public int getSteeringMode() { return i("steering", GameConstants.CONTROL_SLIDE); }
    public int getSteering() { return getSteeringMode(); }
    public void setSteeringMode(int mode) { put("steering", mode); }
    public void setControlMode(int mode) { setSteeringMode(mode); }

    /** Settings screen choice: 1 slide, 2 tilt. */
    public void setControlType(int type) { setSteeringMode(type == 1 ? GameConstants.CONTROL_SLIDE : GameConstants.OFF); }

    // rate-us prompt counter: shown while above -500
    public int getProgress() { return i("rate_counter", 0); }
    /**
     * getPlayedCount and getRatingState are other names for the same "rate_counter" value.
     */
    public int getPlayedCount() { return getProgress(); }
    public int getRatingState() { return getProgress(); }
    public void setRateUsCounter(int count) { put("rate_counter", count); }
    public void setRatePromptCounter(int count) { setRateUsCounter(count); }
    /**
     * Read, add, write. Example: counter 3 and addScore(2) give 5, while addScore(-600) from 0
     * leaves -600, past the -500 mark noted above.
     */
    public void addScore(int amount) { setRateUsCounter(getProgress() + amount); }

    // account and profile
    public String getUserId() { return s("user_id", ""); }
    /**
     * All profile strings default to "" until saveUserData or a setter stores them.
     */
    public String getUserName() { return s("user_name", ""); }
    public String getPlayerName() { return getUserName(); }
    public String getUserImage() { return s("user_image", ""); }
    public String getPlayerImage() { return getUserImage(); }
    public String getImagePath() { return getUserImage(); }
    public String getUserGender() { return s("user_gender", ""); }
    /**
     * Long value under "user_age", default 0.
     */
    public long getUserAge() { return l("user_age", 0); }
    public void saveUniqueId(String id) { put("unique_id", id); }

    /**
     * Three applies, so a reader on this thread sees all three values as soon as the call returns.
     */
    public void saveUserData(String userId, String userName, String userImage) {
        put("user_id", userId);
        put("user_name", userName);
        put("user_image", userImage);
    }

    /**
     * Stored under "game_session"; no getter for it is shown in this class.
     */
    public void setGameSession(String session) { put("game_session", session); }

    // ads and one-time rewards
    public boolean isAdsRemoved() { return b("ads_removed", false); }
    public boolean isAdFree() { return isAdsRemoved(); }
    /**
     * Default 0 when no ad time has been stored.
     */
    public long getLastAdTime() { return l("last_ad_time", 0); }
    public void setLastAdTime(long time) { put("last_ad_time", time); }
    /**
     * Each network has its own one-time flag key, default false, so rewarding one network leaves
     * the others unchanged.
     */
    public boolean isFacebookRewarded() { return b("facebook_rewarded", false); }
    public void setFacebookRewarded(boolean rewarded) { put("facebook_rewarded", rewarded); }
    public boolean isInstagramRewarded() { return b("instagram_rewarded", false); }
    public void setInstagramRewarded(boolean rewarded) { put("instagram_rewarded", rewarded); }
    public boolean isTwitterRewarded() { return b("twitter_rewarded", false); }
    public void setTwitterRewarded(boolean rewarded) { put("twitter_rewarded", rewarded); }
    public boolean isPinterestRewarded() { return b("pinterest_rewarded", false); }
    public void setPinterestRewarded(boolean rewarded) { put("pinterest_rewarded", rewarded); }

    // device and play field
    public float getDeviceDensity() { return f("density", context.getResources().getDisplayMetrics().density); }
    /**
     * Once this is stored, getDeviceDensity returns the stored value instead of the live display
     * density.
     */
    public void setDensity(float density) { put("density", density); }
    /**
     * Without a stored value the width and height come from the current display metrics, so they
     * can change with rotation.
     */
    public int getScreenWidth() { return i("screen_width", context.getResources().getDisplayMetrics().widthPixels); }
    public int getScreenHeight() { return i("screen_height", context.getResources().getDisplayMetrics().heightPixels); }
    /**
     * Same value as getScreenWidth.
     */
    public int getRandomRange() { return getScreenWidth(); }
    /**
     * Default GameConstants.STATE_RUNNING when no state is stored.
     */
    public int getState() { return i("state", GameConstants.STATE_RUNNING); }
    /**
     * Fixed defaults of 30 darts and speed 5; no setters for these keys are shown in this class.
     */
    public int getMaxDarts() { return i("max_darts", 30); }
    public int getDartSpeed() { return i("dart_speed", 5); }
}
