/*
 * Checks that the collected device info reports sn as Build.MODEL followed by Build.SERIAL, and
 * android_id as the secure setting. Both values are set through Robolectric and read back from the
 * collector's toString.
 */
package com.telnovel.deviceidlib.collector;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.telnovel.deviceidlib.DeviceIdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    @Test
    public void collectsSnAndAndroidId() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "ANDROID-1");
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SERIAL-1");
        DeviceIdSdk.getDeviceId(context, null);

        String info = DeviceInfoCollector.collectDeviceInfo().toString();
        assertTrue(info, info.contains("sn='" + Build.MODEL + "SERIAL-1'"));
        assertTrue(info, info.contains("android_id='ANDROID-1'"));

        // A SERIAL that can't be read leaves the model alone.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", null);
        // With SERIAL null, sn must be exactly the model, so the literal text null must not be
        // appended after it.
        info = DeviceInfoCollector.collectDeviceInfo().toString();
        assertTrue(info, info.contains("sn='" + Build.MODEL + "'"));
    }
}
