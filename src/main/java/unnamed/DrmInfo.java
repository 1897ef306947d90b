package unnamed;

/**
 * The DRM part of a play-info answer: its format (0 = none).
 */
public class DrmInfo {
    public int format;

    public DrmInfo(int format) {
        this.format = format;
    }
}
