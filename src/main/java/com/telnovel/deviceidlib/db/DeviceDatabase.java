/*
 * Wraps the "device.db" SQLite file and reads the newest deviceinfo row into a DeviceSqInfo.
 * Construction opens the database at once using the context stored by DeviceIdSdk, so that context
 * must be set beforehand, and callers close it when done.
 */
package com.telnovel.deviceidlib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnovel.deviceidlib.DeviceIdSdk;
import com.telnovel.deviceidlib.db.model.DeviceSqInfo;

public class DeviceDatabase {
    private SQLiteDatabase database;                // 数据库
    private DeviceDbOpenHelper helper;              // 数据库帮助类

    public DeviceDatabase() {
        Context context = DeviceIdSdk.getApplicationContext();

        // Version 1 with no cursor factory; raising the version makes the helper drop and recreate
        // the table.
        helper = new DeviceDbOpenHelper(context, "device.db", null, 1);

        // 获取或者创建数据库文件
        database = helper.getWritableDatabase();
    }

    /**
     * The database is closed before the helper that opened it.
     */
    public void close() {
        database.close();
        helper.close();
    }

    /**
     * 查询最新记录
     *
     * @return
     */
    public DeviceSqInfo loadDeviceInfo() {
        // Sorting by _id descending puts the row with the highest id first.
        Cursor cursor = database.query("deviceinfo", null, null, null, null, null, "_id DESC");
        cursor.moveToFirst();
        // An empty table yields null, and the cursor is closed before returning.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        DeviceSqInfo info = new DeviceSqInfo();
        // The imei column is not read.
        info.setId(cursor.getString(cursor.getColumnIndex("_id")));
        info.setSn(cursor.getString(cursor.getColumnIndex("sn")));
        info.setMac(cursor.getString(cursor.getColumnIndex("mac")));
        info.setAndroidId(cursor.getString(cursor.getColumnIndex("android_id")));
        info.setGaid(cursor.getString(cursor.getColumnIndex("gaid")));
        info.setDeviceId(cursor.getString(cursor.getColumnIndex("deviceid")));

        cursor.close();

        return info;
    }


}
