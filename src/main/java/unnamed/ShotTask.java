package unnamed;

import com.huawei.PEPlayerInterface.ScreenshotParam;

/**
 * One screenshot request of the codec renderer: its id, the request, the folder of the source
 * frames, and the frame size and crop at the moment of capture.
 */
public class ShotTask {
    public String id;
    public ScreenshotParam config;
    public String sourcePath;
    /**
     * Width and height must match the pixel buffer that ShotSaverThread.save receives.
     */
    public int width;
    public int height;
    public int cropX;
    public int cropY;
}
