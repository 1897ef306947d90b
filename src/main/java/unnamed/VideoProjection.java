/*
 * Video projection modes with numeric codes from 1 to 9 in declaration order.
 */
package unnamed;

/**
 * Video projection Mode
 */
public enum VideoProjection {
    PE_VIDEO_PLANE(1),
    PE_VIDEO_PLANE_SBS(2),
    PE_VIDEO_PLANE_TB(3),
    PE_VIDEO_360(4),
    PE_VIDEO_360_SBS(5),
    PE_VIDEO_360_TB(6),
    PE_VIDEO_180(7),
    PE_VIDEO_180_SBS(8),
    PE_VIDEO_180_TB(9);

    /**
     * The default of 1 is always overwritten by the constructor, and getValue returns the mode's
     * code.
     */
    public int value = 1;

    VideoProjection(int value) {
        this.value = value;
    }

    /**
     *  Get projection value
     *
     * @return value
     */
    public int getValue() {
        return this.value;
    }
}
