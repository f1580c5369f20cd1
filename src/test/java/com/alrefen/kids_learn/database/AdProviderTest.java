/*
 * Loads every level through AdProvider and checks that each can be played. There must be 800
 * levels with ids 1 to 800 in order, each with a ball count from 1 to 100, a target list and a gun
 * that exists, and no data for level 801.
 */
package com.alrefen.kids_learn.database;

import org.robolectric.RuntimeEnvironment;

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
            // Targets are comma-separated count-colour pairs such as "2-R": the count must be
            // positive, the colour one of the twelve keys, and no colour may repeat within a
            // level, since add returns false for a duplicate.
            for (String target : data.getPuzzle().split(",")) {
                String[] part = target.split("-");
                assertTrue(Integer.parseInt(part[0]) > 0 && keys.contains(part[1]) && colours.add(part[1]));
            }
            assertNotNull(db.getGunById(data.getGunId()));
        }
        assertNull(db.getLevelData("801"));
        com.alrefen.kids_learn.models.AdTypeItem stats = db.getLevelData("1");
        assertEquals(1, stats.getGunId());
    }
}
