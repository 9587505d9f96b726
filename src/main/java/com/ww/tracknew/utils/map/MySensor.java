package com.ww.tracknew.utils.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Device heading from the orientation sensor, passed to the listener while the user point is on
 * screen.
 */
public class MySensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private OnOrientationListener listener;
    private float lastDirection;

    public MySensor(Context context) {
        sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void addOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float direction = event.values[0];
        if (listener != null && Math.abs(direction - lastDirection) > 1 && listener.isPointOnScreen()) {
            lastDirection = direction;
            listener.onOrientationChanged(direction);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        boolean isPointOnScreen();

        void onOrientationChanged(float direction);
    }
}
