package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.Matrix;

/**
 * Base of a VR view controller: the model, view, projection and MVP matrices it builds for the
 * picture, the user's rotation on top of the head view, and the listener told of each new MVP.
 */
public abstract class BaseController {
    public Context context;

    public Controls.Listener listener;

    public volatile boolean needsUpdate = false;

    public float aspect = 1.0F;

    public int orientation;

    public float rotationY = 0.0F;

    public float rotationZ = 0.0F;

    public final float[] modelMatrix = new float[16];

    public final float[] viewMatrix = new float[16];

    public final float[] projectionMatrix = new float[16];

    public final float[] mvpMatrix = new float[16];

    // The model matrix of the last MVP sent to the listener
    public final float[] lastModelMatrix = new float[16];

    public BaseController(Context context, int displayRotation) {
        this.context = context;
        // Called from the constructor, so a subclass override runs before the subclass's own
        // fields are set.
        setOrientation(displayRotation);
        Matrix.setIdentityM(modelMatrix, 0);
        // Eye at the origin, looking down -Z with +Y up.
        Matrix.setLookAtM(viewMatrix, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F);
    }

    public void setOrientation(int displayRotation) {
        this.orientation = displayRotation;
    }

    public abstract void restart(int displayRotation);

    public abstract void release();

    public abstract void reset();

    public abstract void setRotation(float rotationY, float rotationZ);

    public abstract void setAspect(float aspect);

    /**
     * Wraps an angle in degrees into [0, 360).
     */
    public float normalizeAngle(float angle) {
        float result = angle % 360.0F;
        // Java's % keeps the sign of the angle. For example, -30 % 360 is -30, which becomes 330.
        return result < 0.0F ? result + 360.0F : result;
    }

    /**
     * Euler angles (pitch, azimuth, roll) in degrees of a 4x4 rotation matrix.
     */
    public InitAngle computeAngles(float[] matrix) {
        float[] angles = new float[3];
        SensorManager.getOrientation(matrix, angles);
        // getOrientation fills azimuth, pitch and roll in radians. Here they are reordered to
        // pitch, azimuth, roll and converted to degrees.
        return new InitAngle((float) Math.toDegrees(angles[1]), (float) Math.toDegrees(angles[0]),
                (float) Math.toDegrees(angles[2]));
    }

    public void updateModelMatrix(float[] matrix) {
        // Copies the first 16 values, so matrix must hold at least 16. Later changes to the
        // caller's array leave lastModelMatrix alone.
        System.arraycopy(matrix, 0, lastModelMatrix, 0, 16);
    }
}
