/*
 * Creates the deviceinfo table on first open and, on a version change, drops and rebuilds it,
 * discarding stored rows.
 */
package com.telnovel.deviceidlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.transsion.core.log.LogUtils;

public class DeviceDbOpenHelper extends SQLiteOpenHelper {
    private final String tag = DeviceDbOpenHelper.class.getSimpleName();

    // name:数据库文件名称
    // version :版本号
    public DeviceDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The table has an integer primary key _id plus text columns for imei, sn, mac, android_id,
     * gaid and deviceid; IF NOT EXISTS lets a repeated call pass without error.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创表语句
        db.execSQL("CREATE TABLE IF NOT EXISTS deviceinfo(_id integer primary key,imei varchar,sn varchar,mac varchar,android_id varchar,gaid varchar,deviceid varchar)");
        LogUtils.e(tag, "onCreate");
    }

    /**
     * Every upgrade loses the stored device id, since the table is dropped before onCreate
     * rebuilds it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级时创表语句
        db.execSQL("DROP TABLE IF EXISTS deviceinfo");
        onCreate(db);
        LogUtils.e(tag, "onUpgrade");
    }
}
