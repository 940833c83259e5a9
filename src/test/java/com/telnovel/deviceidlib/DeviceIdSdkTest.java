/*
 * Checks which id DeviceIdSdk.getDeviceId hands to its listener, given rows placed in the test
 * content provider and in the local device.db table. Each test sets up its sources with
 * registerProvider and seedLocal, calls getDeviceId, and then inspects what the shared listener
 * gathered in heard. Any onError fails the test at once. The two helpers are public static so the
 * example runner and the database test can reuse them.
 */
package com.telnovel.deviceidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.telnovel.device.DeviceIdProvider;
import com.telnovel.deviceidlib.collector.DeviceInfoCollector;
import com.telnovel.deviceidlib.db.DeviceDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdSdkTest {

    private static final String AUTHORITY = "com.telnovel.device.contentprovider";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    /**
     * Records every delivered id in order, so a test can assert both the value and that it arrived
     * exactly once; an error is never recorded but fails the test instead.
     */
    private final OnGetDeviceIdListener listener = new OnGetDeviceIdListener() {
        @Override
        public void onSuccess(String transtionId) {
            heard.add(transtionId);
        }

        @Override
        public void onError(String err) {
            fail(err);
        }
    };

    /**
     * Builds the provider through Robolectric under AUTHORITY and inserts one row per id, in the
     * order given. With no ids it still registers a provider, just an empty one;
     * registerProvider("A", "B") leaves it holding A and then B.
     */
    public static void registerProvider(String... deviceIds) {
        DeviceIdProvider provider =
                Robolectric.buildContentProvider(DeviceIdProvider.class).create(AUTHORITY).get();
        for (String deviceId : deviceIds) {
            ContentValues values = new ContentValues();
            values.put("deviceid", deviceId);
            provider.insert(Uri.parse("content://" + AUTHORITY), values);
        }
    }

    public static void seedLocal(Context context, String... deviceIds) {
        // Opens device.db at version 1 through the SDK's own helper, so the deviceinfo table has
        // that helper's schema, adds one row per id in order, and closes the database before
        // returning.
        SQLiteDatabase db = new DeviceDbOpenHelper(context, "device.db", null, 1).getWritableDatabase();
        for (String deviceId : deviceIds) {
            ContentValues values = new ContentValues();
            values.put("deviceid", deviceId);
            db.insert("deviceinfo", null, values);
        }
        db.close();
    }

    @Test
    public void providerIdWinsOverLocalRowAndIsHeardOnce() {
        registerProvider("PROVIDER-ID");
        seedLocal(context, "LOCAL-ID");

        DeviceIdSdk.getDeviceId(context, listener);

        // With an id on both sides, the provider's id is expected, exactly once, and the local
        // row's never.
        assertEquals(Arrays.asList("PROVIDER-ID"), heard);
    }

    @Test
    public void newestLocalRowIsHeardWithoutProviderId() {
        // OLD-ID is inserted before NEW-ID, so expecting NEW-ID means the most recently inserted
        // local row is the one that counts.
        seedLocal(context, "OLD-ID", "NEW-ID");

        DeviceIdSdk.getDeviceId(context, listener);

        assertEquals(Arrays.asList("NEW-ID"), heard);
    }

    @Test
    public void listenerIsNotCalledWithoutAnId() {
        // First comes an empty provider, then a newest local row that is empty even though OLD-ID
        // sits beneath it. Since heard gathers across both calls and onError would fail the test,
        // neither call may report anything.
        registerProvider();
        DeviceIdSdk.getDeviceId(context, listener);

        seedLocal(context, "OLD-ID", "");
        DeviceIdSdk.getDeviceId(context, listener);

        assertTrue(heard.isEmpty());
    }

    @Test
    public void debugModelSwitchesLogLines() {
        // The collector's log lines are looked up under its fully qualified class name as the tag.
        String tag = DeviceInfoCollector.class.getName();
        DeviceIdSdk.setDebugModel(true);
        DeviceIdSdk.getDeviceId(context, listener);
        assertFalse(ShadowLog.getLogsForTag(tag).isEmpty());

        DeviceIdSdk.setDebugModel(false);
        // Clearing here drops the lines from the debug-on call, which the emptiness check below
        // would otherwise see.
        ShadowLog.clear();
        DeviceIdSdk.getDeviceId(context, listener);
        assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());
    }
}
