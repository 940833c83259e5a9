package com.transsion.core.log;

import android.util.Log;

/**
 * Stand-in for the log helper of the com.transsion.core library, which no registry serves: it
 * writes to android.util.Log while logging is on, and logging is off until it is turned on.
 */
public class LogUtils {

    private static boolean logEnable;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void i(String tag, String msg) {
        if (logEnable) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logEnable) {
            Log.e(tag, msg);
        }
    }
}
