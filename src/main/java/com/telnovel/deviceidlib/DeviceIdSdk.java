/*
 * Resolves a device id for the caller: it first asks a shared content provider, then falls back to
 * the newest row of the local SQLite table, and reports a found id through the listener. The
 * application context is kept in a static field so that DeviceDatabase and the provider query can
 * reach it later, so getDeviceId must run before either is used. When the provider gives no id, it
 * calls the collector after the local lookup.
 */
package com.telnovel.deviceidlib;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.telnovel.deviceidlib.db.DeviceDatabase;
import com.telnovel.deviceidlib.db.model.DeviceSqInfo;
import com.telnovel.deviceidlib.collector.DeviceInfoCollector;
import com.transsion.core.log.LogUtils;

/**
 * 入口
 */
public class DeviceIdSdk {

    private static final String TAG = DeviceIdSdk.class.getSimpleName();
    /**
     * Holds the row from the last local lookup, or null when the table was empty.
     */
    private static DeviceSqInfo mDeviceSqInfo;
    private static Context mContext;
    /**
     * True only when the last local lookup found a non-empty id; it is not updated when the
     * provider supplies the id, because that path returns early.
     */
    private static boolean deviceIdFromLocal;

    public static void setDebugModel(boolean debug) {
        LogUtils.setLogEnable(debug);
    }

    public static void getDeviceId(final Context context, OnGetDeviceIdListener listener) {
        // Must be set first: getDeviceIdFromContentProvider and the DeviceDatabase constructor
        // both read it through getApplicationContext.
        mContext = context.getApplicationContext();
        String id = "";
        try {
            id = getDeviceIdFromContentProvider();
        } catch (Exception e) {
            LogUtils.i(TAG, "------getDeviceIdFromContentProvider-------" + e.getMessage());
            e.printStackTrace();
        }

        // With a null listener a provider id is ignored and the code goes on to the local lookup.
        if (!TextUtils.isEmpty(id) && listener != null) {// 其他应用已经获取
            listener.onSuccess(id);
            return;
        }

        String deviceId;
        final DeviceDatabase deviceDatabase = new DeviceDatabase();
        mDeviceSqInfo = deviceDatabase.loadDeviceInfo();

        // The assignment inside the condition runs only when a row exists; an empty string counts
        // as missing.
        if (mDeviceSqInfo != null && !TextUtils.isEmpty(deviceId = mDeviceSqInfo.getDeviceId())) {
            if (listener != null) {
                listener.onSuccess(deviceId);
            }
            deviceIdFromLocal = true;
        } else {
            deviceIdFromLocal = false;
        }
        deviceDatabase.close();

        // The collected info returned here is discarded.
        DeviceInfoCollector.collectDeviceInfo();
    }

    public static Context getApplicationContext() {
        return mContext;
    }

    /**
     * 其他应用已经获取过，通过contentProvider获取
     *
     * @return
     */
    private static String getDeviceIdFromContentProvider() {
        String id = "";
        //获得uri
        Uri uri = Uri.parse("content://com.telnovel.device.contentprovider");
        //获得contentResolver
        ContentResolver resolver = getApplicationContext().getContentResolver();
        if (resolver != null) {
            //query读取内容
            Cursor query = resolver.query(uri, null, null, null, null);
            if (query != null) {
                try {
                    query.moveToFirst();
                    // Reads column "deviceid" of the first row; any exception here propagates to
                    // getDeviceId, which logs it and treats it as no id.
                    id = query.getString(query.getColumnIndex("deviceid"));
                } finally {
                    query.close();
                }
            }
        }
        return id;
    }

}
