/*
 * Gathers identifiers into a BaseDeviceInfo: the model name joined with the build serial, the
 * wlan0 MAC read through a shell command, and the Android ID and advertising id from the core
 * DeviceInfo helper. A failure in the serial or MAC step is logged and leaves that field empty or
 * null rather than aborting.
 */
package com.telnovel.deviceidlib.collector;

import android.os.Build;

import com.telnovel.deviceidlib.db.model.BaseDeviceInfo;
import com.transsion.core.deviceinfo.DeviceInfo;
import com.transsion.core.log.LogUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;

public class DeviceInfoCollector {

    public static BaseDeviceInfo collectDeviceInfo() {
        BaseDeviceInfo deviceInfo = new BaseDeviceInfo();

        String serial = "";
        try {
            // Read through reflection, so a missing or inaccessible field lands in the catch and
            // serial stays "".
            Field field = Build.class.getField("SERIAL");
            serial = field.get(null).toString();
            LogUtils.i(DeviceInfoCollector.class.getName(), "------SERIAL====" + serial);
        } catch (Exception ex) {
            LogUtils.e(DeviceInfoCollector.class.getName(), "--getSerial--Exception---");
            ex.printStackTrace();
        }
        // Example: model "Pixel" with serial "ABC" gives sn "PixelABC"; if the serial lookup
        // failed, sn is just "Pixel".
        String sn = DeviceModel.getModel() + serial;
        deviceInfo.setSn(sn);

        String mac = null;
        try {
            String cmd = "cat /sys/class/net/wlan0/address ";
            String callbackLine = "";
            Process process = Runtime.getRuntime().exec(cmd);
            LineNumberReader input = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            try {
                // Keeps only the first line the command prints, trimmed; if it prints nothing, mac
                // stays null.
                while (callbackLine != null) {
                    callbackLine = input.readLine();
                    if (callbackLine != null) {
                        mac = callbackLine.trim();
                        break;
                    }
                }
            } finally {
                // The reader is closed and the process destroyed even when reading throws.
                input.close();
                process.destroy();
            }
        } catch (IOException e) {
            LogUtils.e(DeviceInfoCollector.class.getName(), "--getMacAddress--Exception---");
            e.printStackTrace();
        }
        deviceInfo.setMac(mac);

        String androidId = DeviceInfo.getAndroidID();
        deviceInfo.setAndroidId(androidId);

        String gaid = DeviceInfo.getGAId();
        deviceInfo.setGaid(gaid);
        return deviceInfo;
    }

}
