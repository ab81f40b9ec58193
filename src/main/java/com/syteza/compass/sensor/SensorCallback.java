/*
 * Receives raw readings from CompassSensors; x, y and z are the first three event values.
 */
package com.syteza.compass.sensor;

public interface SensorCallback {

    void onRotationChanged(float x, float y, float z);

    void onAccelerationChanged(float x, float y, float z);

    void onMagneticChanged(float x, float y, float z);

    void onAccuracyChanged(int accuracy);

    void onPressureChanged(float pressure);
}
