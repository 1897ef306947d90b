package com.huawei.PEPlayerInterface;

/**
 * What a screenshot request asks for: whether the frame is HDR, and the clip mode.
 */
public class ScreenshotParam {
    public boolean hdr;

    public int mode;

    public boolean isHdr() {
        return hdr;
    }

    public int getMode() {
        return mode;
    }
}
