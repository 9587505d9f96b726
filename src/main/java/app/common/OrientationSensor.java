/*
 * Listens to the device orientation sensor and passes the azimuth in degrees to a listener, but
 * only when it moves more than one degree from the previous reading. start registers for updates
 * at UI rate and stop unregisters. stop relies on sensorManager, which start assigns, so it must
 * follow start.
 */
package app.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 设备朝向（0-360度）
 */
public class OrientationSensor implements SensorEventListener {
    public Context context;
    public SensorManager sensorManager;
    public Sensor orientationSensor;
    public OrientationListener listener;
    /**
     * Starts at 0 and is updated on every event, whether or not the listener was called.
     */
    public float lastAzimuth;

    public OrientationSensor(Context context) {
        this.context = context;
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            // 仅当角度变化 > 1° 时回调
            if (Math.abs(azimuth - lastAzimuth) > 1) {
                if (listener != null) listener.onOrientationChanged(azimuth);
            }
            lastAzimuth = azimuth;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // 朝向变化
    public interface OrientationListener {
        void onOrientationChanged(float azimuth);
    }
}
