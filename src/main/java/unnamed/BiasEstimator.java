package unnamed;

/**
 * Estimates the gyroscope's bias: while the accelerometer shows the device still, the gyroscope's
 * readings are low-passed into frictionSpring, whose value is the bias to subtract.
 */
public class BiasEstimator {
    // Frames the device must stay still before gyroscope readings count as bias
    private static final int STILL_FRAMES = 10;

    public final LowPassFilter primarySpring = new LowPassFilter(1.0D);

    public final LowPassFilter frictionSpring = new LowPassFilter(0.15D);

    public final StableCounter stableCounter = new StableCounter();

    public final Vector3 tempVector = new Vector3();

    /**
     * Gyroscope readings count toward the bias only after STILL_FRAMES still accelerometer frames
     * in a row; readings during or just after motion are ignored.
     */
    public void update(Vector3 gyroscope, long timestamp) {
        if (stableCounter.stillFrames >= STILL_FRAMES) {
            frictionSpring.addSample(gyroscope, timestamp);
        }
    }

    /**
     * After a reset, no reading counts toward the bias until the device has been still for
     * STILL_FRAMES frames again.
     */
    public void reset() {
        primarySpring.sampleCount = 0;
        frictionSpring.sampleCount = 0;
        frictionSpring.filtered.setZero();
        stableCounter.stillFrames = 0;
    }

    /**
     * Counts the accelerometer frames in a row that showed the device still.
     */
    public static class StableCounter {
        public int stillFrames;

        public void addFrame(boolean still) {
            // Any moving frame restarts the count at zero.
            stillFrames = still ? stillFrames + 1 : 0;
        }
    }
}
