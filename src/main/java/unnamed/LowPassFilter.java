/*
 * Smooths a stream of 3D vector samples with a first-order low-pass filter whose time constant
 * comes from the cutoff frequency. The first sample seeds the output directly. Each later sample
 * is blended in with a gain computed from the nanosecond gap to the previous timestamp, optionally
 * scaled by a weight.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class LowPassFilter {
    public static final String TAG = "Boa";
    /**
     * Equals 1e-9, turning nanosecond timestamp differences into seconds.
     */
    public static final double SECONDS_PER_NANO = 1.0 / TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);
    public final Vector3 filtered = new Vector3();
    public final Vector3 input = new Vector3();
    public long lastTimestamp;
    public final double timeConstant;
    public int sampleCount;

    public LowPassFilter(double cutoffFrequency) {
        if (ArrayUtil.floatEquals((float) (cutoffFrequency), 0.0f)) {
            ErrorLogger.printLog(2, TAG, "cutoffFrequency=" + cutoffFrequency);
        }
        // tau = 1/(2πfc); for fc = 1 Hz, tau ≈ 0.159 s. A zero cutoff is only logged and yields an
        // infinite tau.
        timeConstant = 1.0D / (6.283185307179586D * cutoffFrequency);
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public void addSample(Vector3 sample, long timestamp) {
        addSampleWeighted(sample, timestamp, 1.0D);
    }

    public void addSampleWeighted(Vector3 sample, long timestamp, double weight) {
        ++sampleCount;
        if (sampleCount == 1) {
            filtered.copyFrom(sample);
            lastTimestamp = timestamp;
        } else {
            double timeDiffSec =
                    weight * (double) (timestamp - lastTimestamp) * SECONDS_PER_NANO;
            if (ArrayUtil.floatEquals((float) (timeConstant + timeDiffSec), 0.0f)) {
                ErrorLogger.printLog(2, TAG, "cutoffFrequency==0.0D");
            }
            // With tau 0.159 s and a 0.02 s gap, k ≈ 0.112. The new output is then about 88.8% old
            // value plus 11.2% new sample.
            double k = timeDiffSec / (timeConstant + timeDiffSec);
            filtered.scale(1.0D - k);
            // Scaling a copy leaves the caller's sample vector unchanged.
            input.copyFrom(sample);
            input.scale(k);
            filtered.set(filtered.x + input.x, filtered.y + input.y, filtered.z + input.z);
            lastTimestamp = timestamp;
        }
    }
}
