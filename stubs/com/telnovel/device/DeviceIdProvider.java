package com.telnovel.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the other app's provider content://com.telnovel.device.contentprovider, which can't
 * be had here: it keeps the deviceid of each inserted row and answers a query with them, oldest
 * first, in a column named deviceid.
 */
public class DeviceIdProvider extends ContentProvider {

    private final List<String> deviceIds = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"deviceid"});
        for (String deviceId : deviceIds) {
            cursor.addRow(new Object[]{deviceId});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        deviceIds.add(values.getAsString("deviceid"));
        return uri;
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
