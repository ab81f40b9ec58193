/*
 * Checks that RegionUtil.isRowRegion reads the system property ro.config.zui.region. It reports
 * false while the property is unset and true once the property holds ROW.
 */
package com.syteza.compass.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionUtilTest {

    @Test
    public void regionComesFromTheSystemProperty() {
        // Checked before the set below, while the property holds no ROW value.
        assertFalse(RegionUtil.isRowRegion());
        SystemProperties.set("ro.config.zui.region", "ROW");
        assertTrue(RegionUtil.isRowRegion());
    }
}
