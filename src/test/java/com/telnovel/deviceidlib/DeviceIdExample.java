/*
 * Runs one device id lookup under Robolectric and prints the outcome, so the SDK can be watched
 * from the console. It registers the test provider with the id from the deviceid system property,
 * or with no rows when none is given. It then sends Android log output to standard out, turns on
 * debug logging, asks for the id, and reports whether the listener fired before printing the
 * collected device info.
 */
package com.telnovel.deviceidlib;

import android.content.Context;

import com.telnovel.deviceidlib.collector.DeviceInfoCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host app's part, run under Robolectric: mvn -B -q test -Dtest=DeviceIdExample -Ddeviceid=SOME-ID
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // The id comes from -Ddeviceid on the command line. If it is absent or empty, the provider
        // is still registered but holds no rows, so a query on it gives an empty cursor.
        String given = System.getProperty("deviceid");
        if (given != null && !given.isEmpty()) {
            DeviceIdSdkTest.registerProvider(given);
        } else {
            DeviceIdSdkTest.registerProvider();
        }
        // This must be set before the lookup, or the log lines Robolectric captures during it are
        // not echoed to the console.
        ShadowLog.stream = System.out;
        DeviceIdSdk.setDebugModel(true);

        // A one-element array lets the anonymous listener set a flag this method can read. The
        // flag is checked right after the call, so a listener that ran later on another thread
        // would be reported as heard nothing.
        final boolean[] heard = {false};
        DeviceIdSdk.getDeviceId(context, new OnGetDeviceIdListener() {
            @Override
            public void onSuccess(String transtionId) {
                heard[0] = true;
                System.out.println("listener heard id: " + transtionId);
            }

            @Override
            public void onError(String err) {
                heard[0] = true;
                System.out.println("listener heard error: " + err);
            }
        });
        if (!heard[0]) {
            System.out.println("listener heard nothing");
        }
        System.out.println("collected: " + DeviceInfoCollector.collectDeviceInfo());
    }
}
