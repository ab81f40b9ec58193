/*
 * Builds and drives one CompassActivity for a test. The constructor installs the provider, the
 * weather center, granted location permissions, an enabled network provider and the sensors, and
 * launch then creates the activity. Most other methods inject readings or keys and end with idle,
 * which advances the main looper and redraws the window. That lets the activity's handlers,
 * animations and timers run before the caller checks the views. Anything the activity reads at
 * start must be set between the constructor and launch.
 */
package com.syteza.compass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.weathercenter.WeatherCenterHost;
import com.syteza.xlog.provider.XlogProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * CompassActivity as the host starts it, with the stand-ins from stubs/ in place: the device's
 * sensors, the analytics provider and the weather center. Tests and the start command share it.
 */
public class CompassScreen {
    public final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = app.getSystemService(SensorManager.class);
    public ActivityController<CompassActivity> controller;
    private Bitmap frame;
    public CompassActivity activity;

    public CompassScreen(boolean pressureSensor) throws ReflectiveOperationException {
        Robolectric.setupContentProvider(XlogProvider.class, "my.xlog");
        // The weather center is bound here, before any activity exists, because binding also
        // clears its stores and the client's cached managers.
        WeatherCenterHost.bind(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        // Rotation vector, accelerometer and magnetometer are always present; pressure is added
        // only when asked for, which decides whether the pressure row is shown.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        if (pressureSensor) {
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        }
    }

    public CompassScreen launch() {
        controller = Robolectric.buildActivity(CompassActivity.class).setup();
        activity = controller.get();
        idle(100);
        return this;
    }

    /** Runs the main looper for the given time, drawing a frame every 16 ms so view animations and smooth scrolls move on. */
    public void idle(long millis) {
        View decor = activity.getWindow().getDecorView();
        // Time goes in slices of at most 16 ms, with a draw after each: idle(20) runs 16 ms, then
        // 4 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - t)));
            if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                // The bitmap is reused until the window size changes; both sizes are at least 1
                // because a bitmap cannot be zero-sized before layout.
                frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                        Bitmap.Config.ARGB_8888);
            }
            decor.draw(new Canvas(frame));
        }
    }

    public void sense(int type, float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(type), values).build());
    }

    /**
     * A rotation vector for the given heading (clockwise from north), pitch and roll, in degrees:
     * the turn about z, then about x, then about y, as Android's getOrientation reads them back.
     */
    public void orient(double heading, double pitch, double roll) {
        // These are the half-angles of the three turns. IEEEremainder first brings −heading into
        // [−180, 180]. The heading is negated because azimuth turns clockwise while a positive
        // turn about z is counterclockwise.
        double z = Math.toRadians(Math.IEEEremainder(-heading, 360)) / 2;
        double x = Math.toRadians(-pitch) / 2;
        double y = Math.toRadians(roll) / 2;
        // (w2, x2, y2, z2) is the x turn times the y turn; the lines after it multiply the z turn
        // in front, giving q = qz·qx·qy.
        double w2 = Math.cos(x) * Math.cos(y), x2 = Math.sin(x) * Math.cos(y);
        double y2 = Math.cos(x) * Math.sin(y), z2 = Math.sin(x) * Math.sin(y);
        double w = Math.cos(z) * w2 - Math.sin(z) * z2;
        // Only x, y and z are sent, and SensorManager takes w as the non-negative root of 1 − x² −
        // y² − z², so the quaternion is negated when w < 0. Example: heading 90 while flat gives z
        // = −45° and q = (cos 45°, 0, 0, −sin 45°), sent as (0, 0, −0.707).
        double sign = w < 0 ? -1 : 1;
        sense(Sensor.TYPE_ROTATION_VECTOR, (float) (sign * (Math.cos(z) * x2 - Math.sin(z) * y2)),
                (float) (sign * (Math.cos(z) * y2 + Math.sin(z) * x2)),
                (float) (sign * (Math.cos(z) * z2 + Math.sin(z) * w2)));
        idle(100);
    }

    /** A magnetic field of 200 µT, with the accelerometer moving so each sample is taken. */
    public void disturb(long millis) {
        for (long t = 0; t < millis; t += 20) {
            // shake is 0 on even 20 ms steps and 1 on odd ones, so 1500 ms gives 75 samples
            // alternating between two accelerometer values.
            float shake = (t / 20) % 2 == 0 ? 0f : 1f;
            sense(Sensor.TYPE_ACCELEROMETER, 0.5f + shake, 0.5f + shake, 9.3f + shake);
            sense(Sensor.TYPE_MAGNETIC_FIELD, 0f, 0f, -200f);
            idle(20);
        }
    }

    /** A location fix, delivered after the gps listener's 5 s interval. */
    public void deliver(Location location) {
        idle(5000);
        // The fix is stamped with the current simulated clock, so its age is zero when it is
        // delivered.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
        idle(50);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(300);
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a PNG of the window to the path in the shot property, else to the given one. */
    public static void shot(View window, String path) throws IOException {
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        path = System.getProperty("shot", path);
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
