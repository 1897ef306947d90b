/*
 * Maps integer codes 5000, 5005 and 5006 to PlayParam constants; other keys give null.
 */
package unnamed;

import java.util.HashMap;

public final class VideoParamMap extends HashMap<Integer, PlayParam> {
    public VideoParamMap() {
        put(5000, PlayParam.VIDEO_FLOW_LIST);
        put(5005, PlayParam.PLAY_BITRATE);
        put(5006, PlayParam.GET_PLAY_MODE);
    }
}
