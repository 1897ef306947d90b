package unnamed;

/**
 * Option keys of the EOP engine (OTTEop.getOpt / setOpt).
 */
public enum EopParam {
    EOP_LOCAL_SERVER_PLAY_UUID(1),
    EOP_DOWNLOAD_DRM_OFFLINE_VIDEO_KEYSETID(2),
    EOP_DOWNLOAD_DRM_OFFLINE_AUDIO_KEYSETID(3);

    /**
     * The number the EOP engine takes for this option in getOpt and setOpt.
     */
    public final int key;

    EopParam(int key) {
        this.key = key;
    }
}
