/*
 * Tests how Pressure chooses between readings, and how a chosen reading round-trips through
 * PrefsHelper. The first test traces the rule in getBetterPressure. A lower from value outranks a
 * higher one and wins even with an older time. An equal from wins only with a strictly newer time,
 * and a higher from never wins.
 */
package com.syteza.compass.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.syteza.compass.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PressureTest {

    @Test
    public void higherPrioritySourceWinsAndSameSourceOnlyWhenNewer() {
        Pressure pressure = new Pressure();
        // Starting at source 2 lets the first source-1 reading win on priority alone.
        pressure.from = 2;
        assertTrue(pressure.getBetterPressure(1010f, 100L, 1));
        assertFalse("same source, same time", pressure.getBetterPressure(1020f, 100L, 1));
        assertFalse("same source, older", pressure.getBetterPressure(1020f, 50L, 1));
        assertFalse("lower priority, even when newer", pressure.getBetterPressure(1020f, 500L, 2));
        // The three rejected readings left the accepted 1010 in place.
        assertEquals(1010f, pressure.pressure, 0f);
        assertTrue(pressure.getBetterPressure(1015f, 101L, 1));
        // Source 0 outranks 1, so it wins even at time 1, older than 101, and takes over from and
        // time.
        assertTrue(pressure.getBetterPressure(1001f, 1L, 0));
        assertEquals(0, pressure.from);
        assertEquals(1L, pressure.time);
    }

    @Test
    public void savedPressureReadsBackThroughThePrefsGetters() {
        Context context = RuntimeEnvironment.getApplication();
        // The default -1 comes back, so nothing is stored under key_p0 before the save below.
        assertEquals(-1f, PrefsHelper.getFloatPref(context, "key_p0", -1f), 0f);
        Pressure pressure = new Pressure();
        // A new Pressure accepts this reading, so pressure, time and from hold 1008.5, 1234 and -1
        // for savePressure to write under the keys read below.
        pressure.getBetterPressure(1008.5f, 1234L, -1);
        PrefsHelper.savePressure(context, pressure);
        assertEquals(1008.5f, PrefsHelper.getFloatPref(context, "key_p0", 0f), 0f);
        assertEquals(1234L, PrefsHelper.getLongPref(context, "key_p0_time_millis", 0L));
        assertEquals(-1, PrefsHelper.getIntPref(context, "key_p0_from", 0));
    }
}
