/*
 * Filters a stream of 3D samples. secondarySpring tracks the input, and displacement is the input
 * minus that filtered value. settleCounter counts consecutive samples whose displacement is under
 * 0.008. Once both counters reach 10 and the input is shorter than 0.35, the filtered value feeds
 * frictionSpring with a weight that falls to 0 as the input nears 0.35.
 */
package unnamed;

public class MotionSolver {
    public Vector3 displacement;
    public LowPassFilter frictionSpring;
    public LowPassFilter primarySpring;
    public LowPassFilter secondarySpring;
    public ThresholdCounter settleCounter;
    public Vector3 tempVector;
    public ThresholdCounter stableCounter;

    /**
     * Counts consecutive true updates; any false resets the count to 0. The count keeps growing
     * past the threshold.
     */
    static class ThresholdCounter {
        public int count;
        public final int threshold;

        public ThresholdCounter(int i) {
            this.threshold = i;
        }

        public void update(boolean z) {
            if (!z) {
                this.count = 0;
            } else {
                this.count++;
            }
        }
    }

    public MotionSolver() {
        reset();
    }

    public void reset() {
        this.displacement = new Vector3();
        this.tempVector = new Vector3();
        this.primarySpring = new LowPassFilter(1.0d);
        this.secondarySpring = new LowPassFilter(10.0d);
        this.frictionSpring = new LowPassFilter(0.15000000596046448d);
        this.stableCounter = new ThresholdCounter(10);
        this.settleCounter = new ThresholdCounter(10);
    }

    public void update(Vector3 vector3, long j) {
        this.secondarySpring.addSampleWeighted(vector3, j, 1.0d);
        Vector3.subtract(vector3, this.secondarySpring.filtered, this.displacement);
        this.settleCounter.update(this.displacement.length() < 0.00800000037997961d);
        // Only feed the friction filter once both counters have settled and the input is small
        if (this.settleCounter.count >= this.settleCounter.threshold && this.stableCounter.count >= this.stableCounter.threshold && vector3.length() < 0.3499999940395355d) {
            // For example, an input length of 0.175 gives 1 - 0.5 = 0.5 and a weight of 0.25.
            // Squaring makes the weight fall off faster as motion grows.
            double max = Math.max(0.0d, 1.0d - (vector3.length() / 0.3499999940395355d));
            this.frictionSpring.addSampleWeighted(this.secondarySpring.filtered, j, max * max);
        }
    }
}
