package unnamed;

/**
 * The properties a player can be asked for (getProperties / getParameter): value is the id that
 * callers and the remote service pass (VideoParamMap: 5000 flow list, 5005 bitrate, 5006 play
 * mode), key the native engine's info key where the engine answers it (0 where the player itself
 * does).
 */
public enum PlayParam {
    VIDEO_FLOW_LIST(5000, 0),
    CURRENT_POSITION(5001, 0),
    MEDIA_DURATION(5002, 0),
    MEDIA_WIDTH(5003, 0),
    MEDIA_HEIGHT(5004, 0),
    PLAY_BITRATE(5005, 0),
    GET_PLAY_MODE(5006, 0),
    IS_PLAYING(5007, 0),
    PRESENT_STATE(5008, 0),
    PRESENT_AUDIO(5009, 0),
    PRESENT_SUBTITLE(5011, 0),
    PLAY_TYPE(5012, 0),
    PLAY_INFO(5013, 0),
    GET_PLAYING_TIME(5014, 0),
    PLAYING_ABSOLUTE_TIME(5015, 0),
    VIDEO_CURRENT_DISPLAYER_TIME(5016, 0),
    GET_DRM_TYPE(5017, 0),
    GET_CLUSTER_ID(5018, 0),
    LOAD_SO_ERROR_MESSAGE(5019, 0),
    SQMMANAGER_INSTANCE_ID(5020, 0),
    ONE_KEY_DATA(5021, 0);

    public final int value;

    public final int key;

    PlayParam(int value, int key) {
        this.value = value;
        this.key = key;
    }
}
