/*
 * Runs an SQLiteOpenHelper over game.db at schema version 1. onCreate builds each table from its
 * CSV header and inserts every row. Reads go through findGun or whole-table queries and are copied
 * into model objects by read, which matches public field names to column names. Writes go through
 * update, one column per call, keyed by a column and a string value.
 */
package com.alrefen.kids_learn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alrefen.kids_learn.model.AdTypeItem;
import com.alrefen.kids_learn.model.Level;
import com.alrefen.kids_learn.model.LevelData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game database: the gun table and the 800 levels of the season map. Both are filled on first
 * use from the ';'-separated files assets/data/guns.csv and assets/data/levels.csv, whose header
 * lines name the columns. A level row names the gun whose stats belong to that level.
 */
public class AdProvider extends SQLiteOpenHelper {
    private static final String GUNS = "guns";
    private static final String LEVELS = "levels";
    /**
     * Only these CSV columns become TEXT; every other column is INTEGER. A new text column must be
     * listed here, or its column gets INTEGER affinity and numeric-looking text is stored as
     * numbers.
     */
    private static final List<String> TEXT_COLUMNS = Arrays.asList("name", "gunImage", "arrowImage", "fireGunImage", "puzzle");

    private final Context context;

    public AdProvider(Context context) {
        // The file is opened lazily: onCreate runs only on the first getReadableDatabase or
        // getWritableDatabase call when game.db does not exist yet.
        super(context, "game.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // levels is created second and gets a stars column the CSV does not need to carry,
        // starting at 0 for every level.
        load(db, GUNS, "");
        load(db, LEVELS, ", stars INTEGER DEFAULT 0");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilding from the CSVs replaces stars, purchases and upgrades written since with the
        // asset values.
        db.execSQL("DROP TABLE IF EXISTS " + GUNS);
        db.execSQL("DROP TABLE IF EXISTS " + LEVELS);
        onCreate(db);
    }

    private void load(SQLiteDatabase db, String table, String extraColumns) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("data/" + table + ".csv"), StandardCharsets.UTF_8))) {
            // The header line names the columns. The CREATE always calls its key id and types
            // columns from index 1, while the inserts below use the header names for every index,
            // 0 included, so the first header name must be id.
            String[] columns = in.readLine().split(";");
            StringBuilder create = new StringBuilder("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY");
            for (int i = 1; i < columns.length; i++) {
                create.append(", ").append(columns[i]).append(TEXT_COLUMNS.contains(columns[i]) ? " TEXT" : " INTEGER");
            }
            // extraColumns goes before the closing parenthesis; for levels it ends the statement
            // with ", stars INTEGER DEFAULT 0)".
            db.execSQL(create.append(extraColumns).append(")").toString());
            String line;
            while ((line = in.readLine()) != null) {
                // Values are stored as strings in header order, and SQLite converts them in
                // INTEGER columns. split drops trailing empty fields, so a row ending in empty
                // values is shorter than the header and throws ArrayIndexOutOfBoundsException.
                String[] values = line.split(";");
                ContentValues row = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], values[i]);
                }
                db.insert(table, null, row);
            }
        } catch (IOException e) {
            // The unchecked exception leaves the transaction around onCreate uncommitted, so the
            // next open runs onCreate again.
            throw new IllegalStateException("missing game data " + table, e);
        }
    }

    /** Copies the columns of the cursor's row into the record's public fields of the same names. */
    private static <T> T read(Cursor cursor, T item) {
        try {
            // getFields returns public fields only, inherited ones included, so non-public model
            // fields are never filled.
            for (Field field : item.getClass().getFields()) {
                int index = cursor.getColumnIndex(field.getName());
                // A field with no column of its name keeps its prior value.
                if (index < 0) {
                    continue;
                }
                // int fields use getInt. Every other field is set from getString, so its type must
                // accept a String or set throws IllegalArgumentException.
                if (field.getType() == int.class) {
                    field.setInt(item, cursor.getInt(index));
                } else {
                    field.set(item, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    private AdTypeItem findGun(String column, String value) {
        // The column name is built into the SQL and the value is bound. Ordering by id means a
        // value shared by several rows yields the lowest id.
        try (Cursor cursor = getReadableDatabase().query(GUNS, null, column + " = ?", new String[]{value}, null, null, "id")) {
            return cursor.moveToFirst() ? read(cursor, new AdTypeItem()) : null;
        }
    }

    private int update(String table, String column, int value, String keyColumn, String key) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Returns the number of rows changed; 0 means no row had this key.
        int rows = getWritableDatabase().update(table, values, keyColumn + " = ?", new String[]{key});
        Log.e("AdProvider", column + " coloum updated successfully in " + rows + " row");
        return rows;
    }

    public AdTypeItem getGunById(int id) {
        // The id is bound as text, and INTEGER affinity makes SQLite compare "7" with 7 as a
        // number.
        return findGun("id", "" + id);
    }

    public AdTypeItem getGunById(String id) {
        return findGun("id", id);
    }

    /** The gun with this id while it is not owned, or null: home offers the repair of gun 420 until then. */
    public AdTypeItem findUnownedGun(int id) {
        AdTypeItem gun = findGun("id", "" + id);
        return gun != null && gun.getPurchased() == 0 ? gun : null;
    }

    /** The gun won by reaching this level, or null. */
    public AdTypeItem getGunForLevel(int level) {
        // If several guns share this unlockLevel, the one with the lowest id wins.
        return findGun("unlockLevel", "" + level);
    }

    public ArrayList<AdTypeItem> getGuns() {
        ArrayList<AdTypeItem> guns = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(GUNS, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                guns.add(read(cursor, new AdTypeItem()));
            }
        }
        return guns;
    }

    public ArrayList<Level> getLevels() {
        ArrayList<Level> levels = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(LEVELS, new String[]{"id", "stars"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                levels.add(new Level(cursor.getInt(0), cursor.getInt(1)));
            }
        }
        return levels;
    }

    /** The level's puzzle, stars and ball count with the stats of its gun, or null for no such level. */
    public LevelData getLevelData(String levelId) {
        // levels.id must be qualified because guns also has an id. The only id column in the
        // result comes from guns.*, so read fills an id field with the gun's id, not the level's.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + GUNS + ".*, puzzle, stars, maxBallCount FROM "
                + LEVELS + " JOIN " + GUNS + " ON " + GUNS + ".id = gunId WHERE " + LEVELS + ".id = ?", new String[]{levelId})) {
            return cursor.moveToFirst() ? read(cursor, new LevelData()) : null;
        }
    }

    public boolean updateLevelStars(String levelId, int stars) {
        return update(LEVELS, "stars", stars, "id", levelId) > 0;
    }

    /** Sets the state (1 = repaired) of the guns with this name, owning the broken (state 0) ones; returns the rows changed. */
    public int updateState(String name, int state) {
        // Runs first, while the broken rows still have state 0. The update after it sets state on
        // every row with this name, so swapping the two would mark nothing as owned.
        getWritableDatabase().execSQL("UPDATE " + GUNS + " SET purchased = 1 WHERE name = ? AND state = 0", new Object[]{name});
        return update(GUNS, "state", state, "name", name);
    }

    public void recordGunPurchase(int gunId, int purchased) {
        update(GUNS, "purchased", purchased, "id", "" + gunId);
    }

    public void updatePurchased(String gunImage, int purchased) {
        // Keyed by gunImage, so every row with this picture name changes.
        update(GUNS, "purchased", purchased, "gunImage", gunImage);
    }

    public void updateFireGunPurchased(int id, int purchased) {
        update(GUNS, "firePurchased", purchased, "id", "" + id);
    }

    public void setUnlocked(int id, int unlocked) {
        update(GUNS, "unlocked", unlocked, "id", "" + id);
    }

    public void updateIntensity(int id, int intensity) {
        update(GUNS, "intensity", intensity, "id", "" + id);
    }

    public void updateSpeed(int id, int speed) {
        update(GUNS, "arrowSpeed", speed, "id", "" + id);
    }

    public void updateArrowCount(int id, int count) {
        update(GUNS, "arrowCount", count, "id", "" + id);
    }

    public void updateStrength(int id, int strength) {
        update(GUNS, "strength", strength, "id", "" + id);
    }

    public void saveDamage(int id, int damage) {
        update(GUNS, "damage", damage, "id", "" + id);
    }

    public void saveLevel(int id, int level) {
        update(GUNS, "level", level, "id", "" + id);
    }
}
