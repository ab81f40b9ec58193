/*
 * A shared singleton that connects the device's rotation-vector, accelerometer, magnetometer and
 * pressure sensors to a single SensorCallback. init must run first to look the sensors up.
 * setCallback must run before start, because the listener forwards each event straight to the
 * callback. start and stop register and release one listener for every sensor that was found, and
 * sensors the device lacks stay null and are skipped.
 */
package com.syteza.compass.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.syteza.compass.CompassApplication;

public enum CompassSensors {
    INSTANCE;

    /**
     * Read only by isUnavailable; start still registers sensors while this is set.
     */
    private boolean disabled;

    private SensorManager sensorManager;
    private Sensor accelerometer, magnetometer, rotationSensor, pressureSensor;
    private SensorCallback callback;

    /**
     * One listener serves all four sensors and dispatches each event by its sensor type.
     */
    private final SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // React to a change in sensor accuracy.
            if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Only magnetometer accuracy is forwarded; accuracy changes from the other sensors
                // are dropped.
                callback.onAccuracyChanged(accuracy);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            switch (sensorEvent.sensor.getType()) {
                case Sensor.TYPE_ROTATION_VECTOR:
                    callback.onRotationChanged(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    callback.onAccelerationChanged(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    callback.onMagneticChanged(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]);
                    break;
                case Sensor.TYPE_PRESSURE:
                    // A pressure event carries one value, in hPa as defined by the Android sensor
                    // API.
                    callback.onPressureChanged(sensorEvent.values[0]);
                    break;
            }
        }
    };

    public boolean hasPressureSensor() {
        // Scans every sensor rather than only the default one, and needs init to have set
        // sensorManager.
        for (Sensor s : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            if (Sensor.TYPE_PRESSURE == s.getType()) return true;
        }
        return false;
    }

    public boolean isUnavailable() {
        // The compass counts as usable only with a rotation vector sensor; the other sensors do
        // not make up for its absence.
        return disabled || rotationSensor == null;
    }

    private void registerSensor(SensorEventListener listener, Sensor s) {
        // Tries to register up to three times and stops at the first success; if all three
        // attempts fail, that sensor delivers no events.
        for (int i = 0; i < 3; i++) {
            if (sensorManager.registerListener(listener, s, SensorManager.SENSOR_DELAY_UI)) {
                Log.d("CompassActivity", "RegisterSensor::i=" + i + "success," + s.getName());
                break;
            } else {
                Log.d("CompassActivity", "RegisterSensor::i=" + i + "fail," + s.getName());
            }
        }
    }

    public void init() {
        sensorManager = (SensorManager) CompassApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    }

    public void setCallback(SensorCallback callback) {
        this.callback = callback;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void start() {
        if (rotationSensor != null) {
            registerSensor(listener, rotationSensor);
        }
        if (accelerometer != null) {
            registerSensor(listener, accelerometer);
        }
        if (magnetometer != null) {
            registerSensor(listener, magnetometer);
        }
        if (pressureSensor != null) {
            registerSensor(listener, pressureSensor);
        }
    }

    public void stop() {
        // Removes the listener from every sensor it was registered on, in one call.
        sensorManager.unregisterListener(listener);
    }
}
