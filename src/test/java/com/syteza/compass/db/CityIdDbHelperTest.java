/*
 * Copies the bundled city-id database into the app's database path and waits for the copy to
 * finish. It then queries the copy through CityIdDbHelper, once for a place that is stored and
 * once for a place that is not.
 */
package com.syteza.compass.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.syteza.compass.asset.AssetCopier;
import com.syteza.compass.asset.CopyCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityIdDbHelperTest {

    @Test
    public void findsTheCityCodeInTheCopiedDbWhenTheAddressHoldsEachStoredName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A latch of one lets the test block until onSuccess. onFailure leaves the latch
        // uncounted, so a failed copy ends at the ten-second timeout instead of hanging.
        CountDownLatch copied = new CountDownLatch(1);
        AssetCopier.copyAsset(context.getDatabasePath("WeatherCityId.db"), new CopyCallback() {
            @Override
            public void onSuccess() {
                copied.countDown();
            }

            @Override
            public void onFailure() {
            }
        });
        assertTrue("copied", copied.await(10, TimeUnit.SECONDS));

        CityIdDbHelper helper = new CityIdDbHelper(context);
        // All three names match one stored entry, so the first column of the first row gives that
        // entry's code, 101010100.
        try (Cursor cursor = helper.queryCityId("Beijing", "Beijing", "Dongcheng District")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("101010100", cursor.getString(0));
        }
        // A place not in the database yields an empty cursor rather than null, since getCount is
        // called on it directly.
        try (Cursor cursor = helper.queryCityId("Tokyo", "Tokyo", "Chiyoda")) {
            assertEquals(0, cursor.getCount());
        }
    }
}
