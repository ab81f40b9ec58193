/*
 * Checks that analytics events end up as rows in the xlog content provider. Calibration counts
 * arrive through CalibrationStats, and uncaught exceptions arrive through the tracker's handler,
 * which must also pass each exception on to the handler installed before it. Each test reads the
 * rows back through the content resolver.
 */
package com.syteza.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;

import com.syteza.xlog.provider.XlogProvider;
import com.syteza.xlog.sdk.ExAnalyticsTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerProvider() {
        // Registered before every test, so that both the code that writes rows and rows() reach
        // the provider under the my.xlog authority.
        Robolectric.setupContentProvider(XlogProvider.class, "my.xlog");
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(ExAnalyticsTracker.XlogColumns.CONTENT_URI,
                new String[]{"KEY", "CATEGORY", "ACTION", "LABEL"}, null, null, null)) {
            while (cursor.moveToNext()) {
                // The columns are joined with spaces; a null LABEL becomes the text null through
                // string concatenation, as the calibration rows expect.
                rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " "
                        + cursor.getString(3));
            }
        }
        return rows;
    }

    @Test
    public void eachCalibrationAddsARow() throws Exception {
        CalibrationStats.init(context);
        CalibrationStats.onManualCalibrate();
        CalibrationStats.onAutoCalibrate();
        CalibrationStats.release(context);
        assertEquals(List.of("com.syteza.compass calibration manual null",
                "com.syteza.compass calibration auto null"), rows());
    }

    @Test
    public void crashIsRecordedAndHandedOn() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // A collecting handler stands in for the previous default, so the test can see whether the
        // tracker hands the crash on.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            ExAnalyticsTracker tracker = ExAnalyticsTracker.getInstance();
            tracker.initialize(context, "key", "1.0", 1, "test");
            tracker.setAutoCaughtException();
            IllegalStateException crash = new IllegalStateException("broken");
            // The handler is called directly rather than by throwing, so the test thread keeps
            // running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn.get(0));
            assertEquals(List.of("key crash java.lang.IllegalStateException broken"), rows());
        } finally {
            // Restoring the saved handler keeps the tracker's handler from outliving this test.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
