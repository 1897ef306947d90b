/*
 * Captures sensor readings into a Device object. Gyroscope, accelerometer and magnetometer values
 * are stored as comma-joined x,y,z strings, and pressure as a single value. After storing a
 * reading, the listener unregisters itself and cancels the executor task keyed to that sensor
 * type. Accuracy changes are ignored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.huawei.openalliance.ad.beans.metadata.Device;

/**
 * 传感器检测监听
 */
public class SensorReadingListener implements SensorEventListener {

    /**
     * Manager this listener unregisters itself from after each stored reading.
     */
    public SensorManager sensorManager;

    /**
     * Receives each formatted reading through its sensor-specific setter.
     */
    public Device dataSink;

    public SensorReadingListener(SensorManager sensorManager, Device dataSink) {
        this.sensorManager = sensorManager;
        this.dataSink = dataSink;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Joins values[0], values[1] and values[2] with commas, in that order, each converted
            // by toStringOrNull.
            String value = AdCommonUtils.toStringOrNull(sensorEvent.values[0]) + ","
                    + AdCommonUtils.toStringOrNull(sensorEvent.values[1]) + ","
                    + AdCommonUtils.toStringOrNull(sensorEvent.values[2]);
            dataSink.setGyroscope(value);
            // Unregistering with only the listener detaches it from every sensor it was registered
            // for, so no further events of any type reach it.
            sensorManager.unregisterListener(SensorReadingListener.this);
            // Each sensor type has its own task id for ExecutorHolder.executor.cancel; keep each block paired
            // with its key.
            ExecutorHolder.executor.cancel("HIADSDK_GROY_DeviceUtil");
        }

        // These are separate if checks rather than else-if; an event carries one sensor type, so
        // at most one block runs.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            String value = AdCommonUtils.toStringOrNull(sensorEvent.values[0]) + ","
                    + AdCommonUtils.toStringOrNull(sensorEvent.values[1]) + ","
                    + AdCommonUtils.toStringOrNull(sensorEvent.values[2]);
            dataSink.setAccelerometer(value);
            sensorManager.unregisterListener(SensorReadingListener.this);
            ExecutorHolder.executor.cancel("HIADSDK_ACCELER_DeviceUtil");
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            String value = AdCommonUtils.toStringOrNull(sensorEvent.values[0]) + ","
                    + AdCommonUtils.toStringOrNull(sensorEvent.values[1]) + ","
                    + AdCommonUtils.toStringOrNull(sensorEvent.values[2]);
            dataSink.setMagnetometer(value);
            sensorManager.unregisterListener(SensorReadingListener.this);
            ExecutorHolder.executor.cancel("HIADSDK_MAGNET_DeviceUtil");
        }

        if (sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
            // Only values[0] is read for pressure, so the stored string has no commas.
            String value = AdCommonUtils.toStringOrNull(sensorEvent.values[0]);
            dataSink.setBarometer(value);
            sensorManager.unregisterListener(SensorReadingListener.this);
            ExecutorHolder.executor.cancel("HIADSDK_BARO_DeviceUtil");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
