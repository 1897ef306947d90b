package unnamed;

/**
 * Euler angles in degrees of a head-view matrix, as BaseController.computeAngles gives them.
 */
public class InitAngle {
    public final float x;
    public final float y;
    public final float z;

    /**
     * Values are kept as given; nothing is normalised or range-checked here.
     */
    public InitAngle(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
