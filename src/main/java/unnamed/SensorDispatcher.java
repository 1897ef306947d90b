/*
 * A single SensorEventListener that fans each sensor reading and accuracy change out to every
 * listener in the owner's list. It holds the list's monitor for the whole loop.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;
import java.util.Iterator;

public class SensorDispatcher implements SensorEventListener {
    public final SensorListenerManager owner;

    public SensorDispatcher(SensorListenerManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Code that adds or removes listeners must synchronize on this same list to avoid a
        // ConcurrentModificationException during dispatch. Listeners run while the lock is held,
        // so one that blocks delays all the others.
        synchronized (SensorListenerManager.listenersOf(this.owner)) {
            Iterator it = ((ArrayList<SensorEventListener>) SensorListenerManager.listenersOf(this.owner)).iterator();
            while (it.hasNext()) {
                ((SensorEventListener) it.next()).onSensorChanged(event);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        synchronized (SensorListenerManager.listenersOf(this.owner)) {
            Iterator it = ((ArrayList<SensorEventListener>) SensorListenerManager.listenersOf(this.owner)).iterator();
            while (it.hasNext()) {
                ((SensorEventListener) it.next()).onAccuracyChanged(sensor, accuracy);
            }
        }
    }
}
