package com.alrefen.kids_learn.database;

import org.robolectric.RuntimeEnvironment;

import com.alrefen.kids_learn.model.AdTypeItem;
import com.alrefen.kids_learn.model.Level;
import com.alrefen.kids_learn.model.LevelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdProviderTest {
    private final AdProvider db = new AdProvider(RuntimeEnvironment.getApplication());

    private AdProvider other() {
        return new AdProvider(RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyShippedLevelIsPlayable() {
        List<String> keys = Arrays.asList("R", "G", "PU", "Y", "B", "O", "P", "C", "DGR", "I", "BRO", "BGRY");
        ArrayList<Level> levels = db.getLevels();
        assertEquals(800, levels.size());
        for (int i = 1; i <= 800; i++) {
            assertEquals(i, levels.get(i - 1).getId());
            LevelData data = db.getLevelData("" + i);
            assertTrue(data.getMaxBallCount() >= 1 && data.getMaxBallCount() <= 100);
            HashSet<String> colours = new HashSet<>();
            for (String target : data.getPuzzle().split(",")) {
                String[] part = target.split("-");
                assertTrue(Integer.parseInt(part[0]) > 0 && keys.contains(part[1]) && colours.add(part[1]));
            }
            assertNotNull(db.getItem(data.getGunId()));
        }
        assertNull(db.getLevelData("801"));
        com.alrefen.kids_learn.models.AdTypeItem stats = db.getLevelData("1");
        assertEquals(1, stats.getGunId());
    }

    @Test
    public void starsAreStoredPerLevel() {
        assertEquals(0, db.getLevelData("5").getStars());
        assertTrue(db.updateLevelStars("5", 3));
        assertEquals(3, other().getLevelData("5").getStars());
        assertEquals(3, other().getLevels().get(4).getStars());
        assertEquals(0, other().getLevels().get(5).getStars());
        assertFalse(db.updateLevelStars("900", 2));
    }

    @Test
    public void gunLookups() {
        ArrayList<AdTypeItem> guns = db.getGuns();
        assertEquals(1, guns.get(0).getId());
        AdTypeItem first = db.getGunById("1");
        assertEquals(1, first.getStatus());
        assertEquals(1, first.getPurchased());
        assertEquals(first.getName(), db.getGunById(1).getName());
        assertNotNull(db.getItem(420));
        assertNotNull(db.findById(420));
        assertEquals(3, db.getItem("31").getType());
        assertEquals(31, db.getGunForLevel(5).getId());
        assertNull(db.getGunForLevel(2));
        assertNull(db.getItem(999));
    }

    @Test
    public void purchaseUnlockAndUpgradeMarksPersist() {
        assertEquals(0, db.getGunById(2).getPurchased());
        db.updatePurchased("gun_2", 1);
        db.recordGunPurchase(3, 1);
        db.setOwned("gun_4", 1);
        AdProvider again = other();
        assertEquals(1, again.getGunById(2).getPurchased());
        assertEquals(1, again.getItem(3).getPurchaseState());
        assertEquals(1, again.getItem(4).getIsPurchased());
        assertEquals(0, again.getItem(5).getPurchased());
        db.setUnlocked(5, 1);
        db.updateGunCount(6, 1);
        assertEquals(1, again.getItem(5).getStatus());
        assertEquals(1, again.getItem(6).getIsFree());
        assertEquals(2, db.updateState("Agnahi Prachandam", 1));
        db.updateSpeed(2, 300);
        db.updateIntensity(2, 250);
        db.saveLevel(2, 4);
        AdTypeItem upgraded = again.getItem(2);
        assertEquals(300, upgraded.getSpeed());
        assertEquals(250, upgraded.getFireIntensity());
        assertEquals(4, upgraded.getLevel());
    }
}
