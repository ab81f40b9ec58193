/*
 * Each reading is optional. A missing angle counts as 0, the pressure sensor exists only when a
 * pressure is given, and no fix is sent without a location.
 */
package com.syteza.compass;

import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches CompassActivity under Robolectric with the stand-ins in place, applies the
 * readings given as system properties (heading, pitch, roll in degrees; pressure in hPa; location
 * as lat,lon), prints what the screen shows and writes a PNG of the window (shot). The name keeps
 * it out of the default test run; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassStart {

    private static double number(String name) {
        // An unparseable value throws NumberFormatException and fails the run.
        return Double.parseDouble(System.getProperty(name, "0"));
    }

    @Test
    public void start() throws Exception {
        String pressure = System.getProperty("pressure");
        // The pressure property decides the sensor set up front, since CompassScreen adds sensors
        // only in its constructor.
        CompassScreen screen = new CompassScreen(pressure != null).launch();
        screen.orient(number("heading"), number("pitch"), number("roll"));
        if (pressure != null) {
            screen.sense(Sensor.TYPE_PRESSURE, Float.parseFloat(pressure));
        }
        String place = System.getProperty("location");
        if (place != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The property is split at the comma, so "39.9,116.4" gives latitude 39.9 and
            // longitude 116.4; a missing part throws.
            fix.setLatitude(Double.parseDouble(place.split(",")[0]));
            fix.setLongitude(Double.parseDouble(place.split(",")[1]));
            fix.setTime(System.currentTimeMillis());
            // deliver idles 5 s before sending, so the fix lands after the gps listener's
            // interval.
            screen.deliver(fix);
        }
        // A last half second lets the texts and the window settle before they are printed and
        // drawn.
        screen.idle(500);
        System.out.println("Direction: " + screen.text(R.id.OrienName) + ", heading " + screen.text(R.id.OrienValue)
                + screen.text(R.id.OrienUnit));
        System.out.println(screen.text(R.id.LatitudeName) + ": " + screen.text(R.id.LatitudeValue));
        System.out.println(screen.text(R.id.LongitudeName) + ": " + screen.text(R.id.LongitudeValue));
        if (pressure != null) {
            System.out.println("Pressure: " + screen.text(R.id.pressureValue) + ", altitude " + screen.text(R.id.altitudeValue));
        }
        CompassScreen.shot(screen.activity.getWindow().getDecorView(), "target/compass.png");
    }
}
