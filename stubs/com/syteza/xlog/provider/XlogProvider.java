/*
 * Keeps every inserted row in memory, numbering _id from 1, and query returns all rows in
 * insertion order with the requested columns, ignoring selection and sort order; delete and update
 * change nothing and return 0.
 */
package com.syteza.xlog.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics app's provider at content://my.xlog/xlog, which ExAnalyticsTracker
 * inserts its events into. It keeps the inserted rows in memory so a run can read the events back:
 * query returns the projection's columns (all of the tracker's event columns when it is null), with
 * _id counting rows from 1. Register it with Robolectric.setupContentProvider(XlogProvider.class, "my.xlog").
 */
public class XlogProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "KEY", "CHANNEL", "VN", "VC", "SESSION", "VISIT",
            "CATEGORY", "ACTION", "LABEL", "VALUE"};
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("_id", rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
