package unnamed;

import android.content.Context;

/**
 * Head tracking of a VR (360/180) picture: owns the gyroscope sensor, which reports each new view
 * matrix to the player's listener.
 */
public class VRRenderer {
    public final GyroscopeController sensor;

    public boolean headTracking;

    public VRRenderer(Context context, int displayRotation, boolean headTracking, Controls.Listener listener) {
        this.sensor = new GyroscopeController(context, displayRotation);
        // Set at creation; every view matrix the sensor reports goes to this listener.
        this.sensor.listener = listener;
        // Only stored; the sensor is not started here, setHeadTracking(true) starts it.
        this.headTracking = headTracking;
    }

    /**
     * Without head tracking the sensor stops listening; the picture keeps its last rotation.
     */
    public void setHeadTracking(boolean headTracking) {
        this.headTracking = headTracking;
        if (headTracking) {
            sensor.start();
        } else {
            // Released rather than paused; turning tracking on again calls start.
            sensor.release();
        }
    }

    public void resetRotation() {
        sensor.reset();
    }

    /**
     * The display rotation the picture is drawn for.
     */
    public void setRotation(int rotation) {
        // Passed to the sensor through restart, whatever headTracking is.
        sensor.restart(rotation);
    }
}
