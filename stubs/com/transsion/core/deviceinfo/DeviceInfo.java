package com.transsion.core.deviceinfo;

import android.provider.Settings;

import com.telnovel.deviceidlib.DeviceIdSdk;

/**
 * Stand-in for the device info helper of the com.transsion.core library, which no registry serves.
 * The Android id is read for real; the advertising id belongs to an ad service, which is not
 * rebuilt, so it is always empty, as on a device that has none.
 */
public class DeviceInfo {

    public static String getAndroidID() {
        return Settings.Secure.getString(DeviceIdSdk.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getGAId() {
        return "";
    }
}
