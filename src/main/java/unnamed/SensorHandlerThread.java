/*
 * Background thread that registers the owner's listener once its looper is ready, with events
 * delivered on this thread. It registers for the default sensor of type 1,
 * Sensor.TYPE_ACCELEROMETER, and for the owner's own sensor. When the owner's sensor is null it
 * falls back to type 4, Sensor.TYPE_GYROSCOPE.
 */
package unnamed;

import android.hardware.Sensor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class SensorHandlerThread extends HandlerThread {
    public final SensorListenerManager owner;

    public SensorHandlerThread(final SensorListenerManager sensorListenerManager, final String name) {
        super(name);
        owner = sensorListenerManager;
    }

    @Override
    public void onLooperPrepared() {
        // Bound to this thread's looper, so sensor callbacks run here, not on the main thread.
        final Handler handler = new Handler(Looper.myLooper());
        Sensor sensor = SensorListenerManager.sensorManagerOf(owner).getDefaultSensor(1);
        // Rate 0 is SensorManager.SENSOR_DELAY_FASTEST.
        SensorListenerManager.sensorManagerOf(owner).registerListener(SensorListenerManager.listenerOf(owner), sensor, 0, handler);
        sensor = SensorListenerManager.sensorOf(owner);
        // A null sensor from the owner is logged and replaced by the default gyroscope before the
        // second registration.
        if (sensor == null) {
            ErrorLogger.printLog(1, SensorListenerManager.TAG, "Uncalibrated gyroscope unavailable, default to regular gyroscope.");
            sensor = SensorListenerManager.sensorManagerOf(owner).getDefaultSensor(4);
        }
        SensorListenerManager.sensorManagerOf(owner).registerListener(SensorListenerManager.listenerOf(owner), sensor, 0, handler);
    }
}
