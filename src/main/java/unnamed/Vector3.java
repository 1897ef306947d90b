package unnamed;

/**
 * A 3-component vector of the head tracker (sensor readings, filtered values, biases).
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setZero() {
        set(0.0D, 0.0D, 0.0D);
    }

    public void copyFrom(Vector3 other) {
        set(other.x, other.y, other.z);
    }

    /**
     * Scales in place, e.g. (1, 2, 2) by 0.5 gives (0.5, 1, 1).
     */
    public void scale(double factor) {
        set(x * factor, y * factor, z * factor);
    }

    public double length() {
        // Euclidean length, e.g. (1, 2, 2) gives 3.
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * out = a - b; out may be a or b.
     */
    public static void subtract(Vector3 a, Vector3 b, Vector3 out) {
        // All three differences are computed before set writes out.
        out.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }
}
