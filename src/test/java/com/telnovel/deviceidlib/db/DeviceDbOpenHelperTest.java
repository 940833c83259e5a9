/*
 * Checks that opening device.db at version 2, over a version 1 database that seedLocal filled with
 * one row, leaves deviceinfo with no rows.
 */
package com.telnovel.deviceidlib.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.telnovel.deviceidlib.DeviceIdSdkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceDbOpenHelperTest {

    @Test
    public void versionUpgradeDropsStoredRows() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdSdkTest.seedLocal(context, "ID-1");

        // Version 2 is above the 1 used by seedLocal, so this open goes through the helper's
        // upgrade path.
        SQLiteDatabase db = new DeviceDbOpenHelper(context, "device.db", null, 2).getWritableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "deviceinfo"));
        db.close();
    }
}
