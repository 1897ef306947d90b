package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;

public class SensorListenerManager implements SensorListenerRegistry {

    public static final String TAG = "zoa";

    /**
     * Duplicates are allowed, and remove drops only the first matching entry.
     */
    public final ArrayList<SensorEventListener> listeners = new ArrayList();

    public boolean listening;
    public Looper looper;
    public SensorEventListener listener;
    public SensorManager sensorManager;

    public SensorListenerManager(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public static ArrayList listenersOf(SensorListenerManager manager) {
        return manager.listeners;
    }

    public static SensorManager sensorManagerOf(SensorListenerManager manager) {
        return manager.sensorManager;
    }

    public static SensorEventListener listenerOf(SensorListenerManager manager) {
        return manager.listener;
    }

    public static Sensor sensorOf(SensorListenerManager manager) {
        return manager.findSensor();
    }

    // Returns the uncalibrated gyroscope, or null on HTC devices.
    public final Sensor findSensor() {
        // equals is case-sensitive, so only the exact manufacturer string matches.
        return Build.MANUFACTURER.equals("HTC") ?
                null :
                this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);

    }

    public void removeListener(SensorEventListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    public void addListener(SensorEventListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }
}
