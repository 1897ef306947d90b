/*
 * Immutable value pairing an integer code with horizontal and vertical float scale factors.
 */
package unnamed;

public class AdSizeInfo {
    public final float scaleX;
    public final float scaleY;
    public final int code;

    public AdSizeInfo(int code, float scaleX, float scaleY) {
        this.code = code;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

}
