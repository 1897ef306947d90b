package unnamed;

/**
 * Plain holder of width, height and an IntHolder; fields are public and mutable.
 */
public class PreviewInfo {
    public int height;
    public IntHolder intHolder;
    public int width;

    /**
     * The play server's answer about the preview: its return code, the preview and full lengths
     * (ms), the play addresses and the DRM format.
     */
    public int retCode;
    public int preview;
    public int duration;
    public String playUrls;
    public DrmInfo drmInfo;

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setPlayUrls(String playUrls) {
        this.playUrls = playUrls;
    }

    public void setName(String str) { }
    public void setValue(int i) { }
}
