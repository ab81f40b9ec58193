package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's client (the SDK is not served here). It turns this
 * machine's Android location into BDLocations: the LocationManager's last known gps fix (locType
 * 61), else its last network fix (161), with the Geocoder's address for it. start() delivers one
 * at once on the main Looper and then one every scan span until stop().
 * Inputs under Robolectric: ShadowLocationManager.setLastKnownLocation on the application's
 * LocationManager, and ShadowGeocoder.setFromLocation on {@link #geocoder(Context)}.
 */
public class LocationClient {
    private static final int LOC_TYPE_GPS = 61;
    private static final int LOC_TYPE_NET = 161;
    // Any code other than a fix's.
    private static final int LOC_TYPE_NONE = 62;

    private static Context geocoderContext;
    private static Geocoder geocoder;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            // A listener may stop the client or unregister itself while it is called.
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one Geocoder that the clients of this application ask for addresses. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (app != geocoderContext) {
            geocoderContext = app;
            geocoder = new Geocoder(app);
        }
        return geocoder;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    private BDLocation locate() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location fix = null;
        int locType = LOC_TYPE_GPS;
        try {
            if (option.openGps) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null) {
                locType = LOC_TYPE_NET;
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (fix == null) {
            return new BDLocation(LOC_TYPE_NONE, 0, 0, null, null);
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime()));
        return new BDLocation(locType, fix.getLatitude(), fix.getLongitude(), time,
                option.needAddress ? address(fix) : null);
    }

    private Address address(Location fix) {
        try {
            List<android.location.Address> found = geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            android.location.Address a = found.get(0);
            String district = a.getSubLocality() != null ? a.getSubLocality() : a.getSubAdminArea();
            return new Address(a.getCountryName(), a.getAdminArea(), a.getLocality(), district);
        } catch (IOException e) {
            return null;
        }
    }
}
