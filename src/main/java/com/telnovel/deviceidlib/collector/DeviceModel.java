/*
 * Returns the device model name from Build.MODEL.
 */
package com.telnovel.deviceidlib.collector;

import android.os.Build;

public class DeviceModel {
    public static String getModel() {
        return Build.MODEL;
    }
}
