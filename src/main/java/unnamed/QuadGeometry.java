/*
 * Describes a unit square centered at the origin as four 2D vertices with matching texture
 * coordinates, stored both as arrays and as direct float buffers shared by all instances.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class QuadGeometry {
    public static final float[] VERTICES = new float[]{-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f};
    /**
     * The v axis runs opposite to y: vertex (-0.5, -0.5) pairs with texture point (0, 1), and
     * (-0.5, 0.5) pairs with (0, 0).
     */
    public static final float[] TEX_COORDS = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final FloatBuffer VERTEX_BUFFER = createFloatBuffer(VERTICES);
    public static final FloatBuffer TEX_BUFFER = createFloatBuffer(TEX_COORDS);
    public final FloatBuffer vertexBuffer = VERTEX_BUFFER;
    public final FloatBuffer texBuffer = TEX_BUFFER;
    public final int vertexCount = (VERTICES.length / 2);

    public static FloatBuffer createFloatBuffer(float[] data) {
        // Uses four bytes per float, so the 8 vertex floats take 32 bytes, in native byte order.
        ByteBuffer byteBuffer = java.nio.ByteBuffer.allocateDirect(data.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(data);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    public int getVertexFloatCount() {
        return VERTICES.length;
    }

    public int getTexFloatCount() {
        return TEX_COORDS.length;
    }

    public int getCoordsPerVertex() {
        return 2;
    }
}
