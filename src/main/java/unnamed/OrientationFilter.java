package unnamed;

/**
 * The head orientation from the sensors: the first accelerometer reading levels it with gravity,
 * gyroscope readings turn it, and predict looks ahead by the last turn rate.
 */
public class OrientationFilter {
    private static final double NANOS_PER_SECOND = 1.0E9D;

    // Device-to-world rotation, 3x3 row-major
    public final double[] rotation = new double[9];

    /**
     * The last rate is kept so predict can extrapolate at that rate.
     */
    public final Vector3 lastGyroscope = new Vector3();

    /**
     * 0 means no gyroscope reading yet; the first reading only sets the baseline and turns
     * nothing.
     */
    public long lastGyroscopeTimestamp = 0L;

    public boolean aligned = false;

    public boolean gyroscopeSeen = false;

    public OrientationFilter() {
        reset();
    }

    /**
     * Sensor callbacks and predict may run on different threads, so all state is read and written
     * under this lock.
     */
    public synchronized void reset() {
        setIdentity(rotation);
        lastGyroscope.setZero();
        lastGyroscopeTimestamp = 0L;
        aligned = false;
        gyroscopeSeen = false;
    }

    public synchronized boolean isReady() {
        return aligned && gyroscopeSeen;
    }

    /**
     * Only the first reading after a reset is used: it turns the device's gravity onto the world's
     * z axis.
     */
    public synchronized void onAccelerometer(Vector3 acceleration, long timestamp) {
        double length = acceleration.length();
        // A zero reading is skipped so there is no division by zero; alignment then waits for the
        // next reading.
        if (aligned || length == 0.0D) {
            return;
        }
        double ax = acceleration.x / length;
        double ay = acceleration.y / length;
        double az = acceleration.z / length;
        // axis = a x z, angle between a and z
        double angle = Math.acos(Math.max(-1.0D, Math.min(1.0D, az)));
        // When a already lies along z, the axis is zero and rotate leaves the matrix unchanged.
        rotate(rotation, ay, -ax, 0.0D, angle, rotation);
        aligned = true;
    }

    public synchronized void onGyroscope(Vector3 rate, long timestamp) {
        if (lastGyroscopeTimestamp != 0L) {
            // Timestamps are in nanoseconds, so readings 5,000,000 ns apart give 0.005 s.
            double seconds = (timestamp - lastGyroscopeTimestamp) / NANOS_PER_SECOND;
            // The new reading's rate is applied over the whole interval since the previous
            // reading.
            turn(rotation, rate, seconds, rotation);
        }
        lastGyroscope.copyFrom(rate);
        lastGyroscopeTimestamp = timestamp;
        gyroscopeSeen = true;
    }

    /**
     * The orientation the given seconds ahead, as a 4x4 column-major matrix.
     */
    public synchronized double[] predict(double seconds) {
        double[] ahead = new double[9];
        // A zero rate or seconds <= 0 returns the current orientation.
        turn(rotation, lastGyroscope, seconds, ahead);
        double[] matrix = new double[16];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // The row-major 3x3 is transposed into the upper left of the column-major 4x4; for
                // example, ahead[1] (row 0, column 1) goes to matrix[4].
                matrix[column * 4 + row] = ahead[row * 3 + column];
            }
        }
        // Translation stays zero; only the corner element is set to 1.
        matrix[15] = 1.0D;
        return matrix;
    }

    private static void turn(double[] from, Vector3 rate, double seconds, double[] to) {
        double speed = rate.length();
        if (speed == 0.0D || seconds <= 0.0D) {
            System.arraycopy(from, 0, to, 0, 9);
            return;
        }
        // The angle is rate times time; for example, 2 rad/s over 0.01 s turns 0.02 rad about the
        // unit rate axis.
        rotate(from, rate.x / speed, rate.y / speed, rate.z / speed, speed * seconds, to);
    }

    /**
     * to = from * R(axis, angle), R by Rodrigues' formula; the axis need not be normalized.
     */
    private static void rotate(double[] from, double x, double y, double z, double angle, double[] to) {
        double norm = Math.sqrt(x * x + y * y + z * z);
        if (norm == 0.0D) {
            System.arraycopy(from, 0, to, 0, 9);
            return;
        }
        x /= norm;
        y /= norm;
        z /= norm;
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        double t = 1.0D - c;
        double[] r = {
            t * x * x + c, t * x * y - s * z, t * x * z + s * y,
            t * x * y + s * z, t * y * y + c, t * y * z - s * x,
            t * x * z - s * y, t * y * z + s * x, t * z * z + c
        };
        double[] result = new double[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Multiplying on the right applies the turn in the device frame.
                result[i * 3 + j] = from[i * 3] * r[j] + from[i * 3 + 1] * r[3 + j] + from[i * 3 + 2] * r[6 + j];
            }
        }
        // The result is built in a temporary array first, so from and to may be the same array, as
        // they are when rotation is turned in place.
        System.arraycopy(result, 0, to, 0, 9);
    }

    private static void setIdentity(double[] matrix) {
        for (int i = 0; i < 9; i++) {
            // Indices 0, 4 and 8 are the diagonal of a row-major 3x3.
            matrix[i] = (i % 4 == 0) ? 1.0D : 0.0D;
        }
    }
}
