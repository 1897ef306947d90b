package com.huawei.PEPlayerInterface;

/**
 * What a screenshot request asks for: whether the frame is HDR, the clip mode, the size (0 = the
 * frame's size) and the folder the shot is written to.
 */
public class ScreenshotParam {
    /**
     * A plain holder, not Parcelable, so it cannot itself be written to a Parcel.
     */
    public boolean hdr;

    public int mode;

    public int width;

    public int height;

    public String outputPath;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isHdr() {
        return hdr;
    }

    public int getMode() {
        return mode;
    }
}
