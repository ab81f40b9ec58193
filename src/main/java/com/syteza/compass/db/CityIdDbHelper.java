/*
 * Opens the SQLite database WeatherCityId.db at schema version 1, creates the areaid table if it
 * is absent, and looks up city ids by matching place names.
 */
package com.syteza.compass.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CityIdDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "WeatherCityId.db";
    private static final String TABLE_AREA_ID = "areaid";

    public CityIdDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs each step after oldVersion up to newVersion, in order; onCreate passes 0, so a new
        // database runs step 1.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            migrate(db, version);
        }
    }

    private void migrate(SQLiteDatabase db, int version) {
        switch (version) {
            // Step 1 creates the table and falls through to case 2, which does nothing; any other
            // step number throws.
            case 1:
                createTable(db);
            case 2:
                break;
            default:
                throw new IllegalStateException("Don't know how to upgrade to " + version);
        }
    }

    private void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this harmless when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS areaid (cityid CHAR(10), province CHAR(8), city CHAR(16),district CHAR(11))");
    }

    /**
     * The match runs the other way from a usual search: a row matches when each argument contains
     * that row's stored value, so a stored city of "Lin" matches the argument "Linyi City". A null
     * argument becomes the text "null". The caller must close the returned Cursor.
     */
    public Cursor queryCityId(String province, String city, String district) {
        SQLiteDatabase db = getReadableDatabase();
        return db.query(
                TABLE_AREA_ID,
                new String[]{"cityid"},
                "? like '%'||province||'%' and ? like '%'||city||'%' " + " and ? like '%'||district||'%'",
                new String[]{String.valueOf(province), String.valueOf(city), String.valueOf(district)},
                null, null, null);
    }
}
