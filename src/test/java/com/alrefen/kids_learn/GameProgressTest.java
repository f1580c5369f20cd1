package com.alrefen.kids_learn;

import org.robolectric.RuntimeEnvironment;

import com.alrefen.kids_learn.database.AdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {
    private final GameProgress progress = new GameProgress(RuntimeEnvironment.getApplication());

    private GameProgress other() {
        return new GameProgress(RuntimeEnvironment.getApplication());
    }

    private static int decoded(String value) {
        return Integer.parseInt(GameUtils.decodeValue(value));
    }

    @Test
    public void firstRunDefaultsLetThePlayerPlay() {
        assertEquals(1, progress.getLevel());
        assertEquals(1, progress.getCurrentLevel());
        assertEquals(1, progress.getSelectedGunId());
        assertEquals(1, decoded(progress.getGun()));
        assertEquals(1, decoded(progress.getArrow()));
        assertEquals(1, decoded(progress.getPower()));
        assertEquals(1, decoded(progress.getCoinMultiplier()));
        assertTrue(progress.getScreenWidth() > 0 && progress.getScreenHeight() > 0 && progress.getRandomRange() > 0);
        assertFalse(progress.isAdsRemoved() || progress.isAdFree());
        assertEquals(GameConstants.SOUND_ON, progress.getSoundState());
        assertEquals(GameConstants.MUSIC_ON, progress.getMusicState());
    }

    @Test
    public void aliasesOfOneNotionReadOneValue() {
        progress.setRubies(50);
        assertEquals(50, other().getDiamonds());
        other().setGems(other().getGems() + 10);
        assertEquals(60, progress.getRubies());
        progress.setFireIntensity(300);
        other().setGunIntensity(other().getGunIntensity() - 50);
        assertEquals(250f, progress.getIntensity(), 0);
        progress.setGunSpeed(375);
        assertEquals(375f, other().getArrowSpeed(), 0);
        progress.setTotalStrength(140);
        assertEquals(140, other().getGunStrength());
        progress.setSelectedGunId(7);
        assertEquals(7, other().getGunId());
        assertEquals(7, other().getCurrentGun());
        progress.setBestScore(900);
        assertEquals(900, other().getHighScore());
        progress.setRateUsCounter(0);
        other().addScore(-50);
        assertEquals(-50, progress.getProgress());
        assertEquals(-50, progress.getPlayedCount());
        progress.setRatePromptCounter(-200);
        assertEquals(-200, other().getProgress());
    }

    @Test
    public void settingsScreensShareTheirValues() {
        progress.setSound(SwitchState.OFF);
        assertNotEquals(GameConstants.SOUND_ON, other().getSoundMode());
        progress.setSoundState(GameConstants.ON);
        assertEquals(GameConstants.SOUND_ON, other().getSoundMode());
        progress.setMusic(SwitchState.OFF);
        assertEquals(GameConstants.OFF, other().getMusicState());
        progress.setControlType(2);
        assertNotEquals(GameConstants.ON, other().getSteeringMode());
        progress.setControlMode(GameConstants.CONTROL_SLIDE);
        assertEquals(GameConstants.ON, other().getSteering());
        progress.setSteeringMode(GameConstants.OFF);
        progress.setControlType(1);
        assertEquals(GameConstants.ON, other().getSteeringMode());
    }

    @Test
    public void valuesWrittenUnderOneNameAreReadUnderAnother() {
        assertFalse(progress.isFirstLaunch());
        progress.setTutorialSeen(true);
        assertTrue(other().isFirstLaunch());
        progress.setLevelTier(3);
        assertEquals(3, other().getSeason());
        assertEquals(4, Integer.parseInt(GameUtils.extractNumber(other().getLevelName())));
        assertEquals(4, decoded(other().getCoinMultiplier()));
        progress.setDensity(2.5f);
        assertEquals(2.5f, other().getDeviceDensity(), 0);
        progress.setUnlockedLevel(9);
        assertEquals(9, other().getMaxLevel());
        assertEquals(9, other().getLevel());
        progress.setFireGunPurchased(true);
        assertTrue(other().isPowerEnabled());
        progress.setArrowCount(3);
        assertEquals(3, other().getShotCount());
    }

    @Test
    public void gunArrowAndPowerRoundTripThroughDecodeValue() {
        progress.setGun("gun_7", 2);
        progress.setArrow("arrow_3", 25);
        progress.setFireGunImage("fire_2");
        assertEquals(7, decoded(other().getGun()));
        assertEquals(3, decoded(other().getArrow()));
        assertEquals(2, decoded(other().getPower()));
        assertEquals("arrow_3", other().getArrowName());
        progress.setGun(new AdProvider(RuntimeEnvironment.getApplication()).getItem("31").getGunKey());
        assertEquals(31, decoded(other().getGun()));
    }
}
