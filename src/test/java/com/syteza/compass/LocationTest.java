package com.syteza.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.LocationClient;
import com.syteza.compass.model.SeaLevelPressureRequestModel;
import com.syteza.compass.prefs.PrefsHelper;
import com.syteza.compass.stub.PressureServer;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private PressureServer server;

    @After
    public void stopServer() {
        // Null when a test never started a server.
        if (server != null) {
            server.close();
        }
    }

    private static Location fix(String provider, double latitude, double longitude, float accuracy, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(time);
        return location;
    }

    private static String position(CompassScreen screen) {
        return screen.text(R.id.LatitudeName) + " " + screen.text(R.id.LatitudeValue) + " "
                + screen.text(R.id.LongitudeName) + " " + screen.text(R.id.LongitudeValue);
    }

    private static String named(CompassScreen screen, int lat, String latValue, int lon, String lonValue) {
        return screen.activity.getString(lat) + " " + latValue + " " + screen.activity.getString(lon) + " " + lonValue;
    }

    @Test
    public void fixesShowDegreesMinutesSecondsAndOnlyABetterOneReplacesTheLast() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        long now = System.currentTimeMillis();
        screen.deliver(fix(LocationManager.GPS_PROVIDER, 39.9042, 116.4074, 5, now));
        // Seconds are truncated. 39.9042 is 39°, 0.9042 × 60 = 54.252', and 0.252 × 60 = 15.12"
        // shows as 15. Likewise 116.4074 gives 24.444', so 26.64" shows as 26.
        String beijing = named(screen, R.string.location_north, "39\u00b054'15\"", R.string.location_east, "116\u00b024'26\"");
        assertEquals(beijing, position(screen));

        // A minute older and worse in accuracy (50 m against 5 m), this fix must not replace the
        // one shown.
        screen.deliver(fix(LocationManager.GPS_PROVIDER, -33.8688, -151.2093, 50, now - 60000));
        assertEquals("older and worse", beijing, position(screen));

        // One second newer with 5 m accuracy, this fix does replace it. The negative signs become
        // the south and west names, and the degrees show without a sign.
        screen.deliver(fix(LocationManager.GPS_PROVIDER, -33.8688, -151.2093, 5, now + 1000));
        assertEquals(named(screen, R.string.location_south, "33\u00b052'7\"", R.string.location_west, "151\u00b012'33\""),
                position(screen));

        LocationManager manager = screen.activity.getSystemService(LocationManager.class);
        // With both providers off, the texts fall back to the no_location string under the plain
        // latitude and longitude names.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        screen.idle(50);
        String none = screen.activity.getString(R.string.no_location);
        assertEquals(named(screen, R.string.latitude, none, R.string.longitude, none), position(screen));
    }

    @Test
    public void tappingTheBottomRowWithoutAFixShowsTheHint() throws Exception {
        CompassScreen screen = new CompassScreen(false).launch();
        screen.activity.findViewById(R.id.bottom_layout).performClick();
        assertEquals(screen.activity.getString(R.string.location_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationModeBroadcastRegistersTheListenersAgain() throws Exception {
        CompassScreen screen = new CompassScreen(false);
        LocationManager manager = screen.app.getSystemService(LocationManager.class);
        // gps is off at launch; the fix delivered later shows only if the MODE_CHANGED broadcast
        // made the activity register its listeners again.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        screen.launch();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen.activity.sendBroadcast(new Intent("android.location.MODE_CHANGED"));
        screen.idle(50);
        screen.deliver(fix(LocationManager.GPS_PROVIDER, 39.9042, 116.4074, 5, System.currentTimeMillis()));
        assertEquals("39\u00b054'15\"", screen.text(R.id.LatitudeValue));

        // While the activity is paused the broadcast must not add listeners; resume registers them
        // again.
        screen.controller.pause();
        screen.activity.sendBroadcast(new Intent("android.location.MODE_CHANGED"));
        screen.idle(50);
        assertTrue("paused, the listeners stay off", shadowOf(manager).getLocationUpdateListeners().isEmpty());
        screen.controller.resume();
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void missingPermissionsAreAskedForAndFixesFollowTheGrant() throws Exception {
        CompassScreen screen = new CompassScreen(false);
        // Permissions are denied before launch so that the activity asks at start; the request
        // lists coarse before fine.
        shadowOf(screen.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(screen.activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                List.of(request.requestedPermissions));

        // Granting in the shadow before calling back keeps the app's permission state and the
        // reported results in agreement.
        shadowOf(screen.app).grantPermissions(request.requestedPermissions);
        screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        screen.deliver(fix(LocationManager.GPS_PROVIDER, 39.9042, 116.4074, 5, System.currentTimeMillis()));
        assertEquals("39\u00b054'15\"", screen.text(R.id.LatitudeValue));
    }

    /** The Baidu stand-in's input: this machine's last gps fix. */
    private static CompassScreen lastFix(CompassScreen screen) {
        Location location = fix(LocationManager.GPS_PROVIDER, 39.9042, 116.4074, 5, System.currentTimeMillis());
        shadowOf(screen.app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        return screen;
    }

    @Test
    public void baiduFixIsShownWhenNoOtherFixArrives() throws Exception {
        CompassScreen screen = lastFix(new CompassScreen(false)).launch();
        // No fix is delivered through LocationManager here; 6 s of simulated time lets the Baidu
        // path supply the shown position.
        screen.idle(6000);
        assertEquals("39\u00b054'15\"", screen.text(R.id.LatitudeValue));
        assertEquals("116\u00b024'26\"", screen.text(R.id.LongitudeValue));
    }

    /**
     * Runs the activity with a pressure sensor reading 1000 hPa and the Geocoder's address for the
     * Baidu fixes, until done or the given simulated seconds have passed.
     */
    private static CompassScreen syncPressure(String province, String district, int seconds, BooleanSupplier done)
            throws Exception {
        CompassScreen screen = lastFix(new CompassScreen(true)).launch();
        screen.sense(Sensor.TYPE_PRESSURE, 1000f);
        return locate(screen, province, district, seconds, done);
    }

    /** Gives the Baidu fixes the Geocoder's address and runs until done or the given simulated seconds have passed. */
    private static CompassScreen locate(CompassScreen screen, String province, String district, int seconds,
            BooleanSupplier done) throws Exception {
        // The same address is returned for every lookup, with both adminArea and locality set to
        // the province.
        Address address = new Address(Locale.CHINA);
        address.setCountryName("China");
        address.setAdminArea(province);
        address.setLocality(province);
        address.setSubLocality(district);
        shadowOf(LocationClient.geocoder(screen.app)).setFromLocation(List.of(address));
        // Each round sleeps 20 ms of real time and runs 100 ms of looper time, so seconds × 10
        // rounds cover the given simulated seconds. done is checked before each round.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            screen.idle(100);
        }
        // A last real pause and idle let work that has already started finish, whether done turned
        // true early or never did.
        Thread.sleep(300);
        screen.idle(100);
        return screen;
    }

    @Test
    public void seaLevelPressureComesFromTheServerForTheCityAndTheReadingIsGathered() throws Exception {
        // The server answers sea-level pressure 1012 for city code 101010100, the code the
        // activity is expected to request for this address.
        server = PressureServer.startAsProxy().city("101010100", 1012);
        CompassScreen screen = syncPressure("Beijing", "Dongcheng District", 30, () -> !server.gathers.isEmpty());

        Map<String, String> realtime = server.realtimeRequests.get(0);
        assertEquals("101010100", realtime.get("cityCode"));
        // The sign is recomputed from the received cityCode and timestamp with the app's own
        // model, so it must match what the activity sent.
        SeaLevelPressureRequestModel signed = new SeaLevelPressureRequestModel();
        signed.cityCode = realtime.get("cityCode");
        signed.timestamp = realtime.get("timestamp");
        assertEquals(signed.generateSign(), realtime.get("sign"));
        assertEquals(1012f, PrefsHelper.getFloatPref(screen.activity, "key_p0", 0f), 0f);

        Map<String, String> gather = server.gathers.get(0);
        assertEquals("1000", gather.get("atmos"));
        // The altitude agrees with the standard atmosphere measured from the server's 1012 hPa:
        // 44330 × (1 − (1000/1012)^0.1903) ≈ 100.5 m, sent as 100.
        assertEquals("100", gather.get("altitude"));
        assertEquals("101010100", gather.get("citycode"));
        // Only one realtime request is made during the whole run, even though the wait ended on
        // the first gather.
        assertEquals(1, server.realtimeRequests.size());
    }

    @Test
    public void aZeroFromTheServerTurnsToOpenWeatherMap() throws Exception {
        // A city answer of 0 leads to the weather query for these coordinates; key_p0 ends up as
        // the last number given to weather, 1013.
        server = PressureServer.startAsProxy().city("101010100", 0).weather(39.9042, 116.4074, 1009, 1013);
        CompassScreen screen = syncPressure("Beijing", "Dongcheng District", 30,
                () -> PrefsHelper.getFloatPref(RuntimeEnvironment.getApplication(), "key_p0", 0f) != 0f);
        assertEquals(1013f, PrefsHelper.getFloatPref(screen.activity, "key_p0", 0f), 0f);
        assertTrue(server.gathers.isEmpty());
    }

    @Test
    public void anAddressOutsideTheCityDbSendsNothing() throws Exception {
        server = PressureServer.startAsProxy().city("101010100", 1012);
        // done never turns true, so this run lasts the full 12 simulated seconds.
        CompassScreen screen = syncPressure("Tokyo", "Chiyoda", 12, () -> false);
        assertTrue(server.realtimeRequests.isEmpty());
        assertEquals(0f, PrefsHelper.getFloatPref(screen.activity, "key_p0", 0f), 0f);

        // locate reuses the running screen with a new address and waits until any realtime request
        // is recorded.
        locate(screen, "Beijing", "Dongcheng District", 30, () -> !server.realtimeRequests.isEmpty());
        assertEquals("a later fix in the db still asks", "101010100", server.realtimeRequests.get(0).get("cityCode"));
    }
}
