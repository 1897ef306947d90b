/*
 * Plain mutable holder for one animated element's integer parameters: index, centre, size,
 * percent, start and target angles, colour index, radius and an extra value, with a debug string
 * form.
 */
package unnamed;

public class AnimModel {
    public int index;
    public int centerX;
    public int centerY;
    public int width;
    public int height;
    public int percent;
    public int startAngle;
    public int targetAngle;
    public int colorIdx;
    public int radius;
    public int extraValue;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimModel{")
            .append("index=").append(index)
            .append(", centerX=").append(centerX)
            .append(", centerY=").append(centerY)
            .append(", width=").append(width)
            .append(", height=").append(height)
            .append(", percent=").append(percent)
            .append(", startAngle=").append(startAngle)
            .append(", targetAngle=").append(targetAngle)
            .append(", colorIdx=").append(colorIdx)
            .append(", radius=").append(radius)
            .append('}');
        return sb.toString();
    }
}
