package unnamed;

/**
 * The properties a player can be asked for (getProperties / getParameter), in the order that
 * PowerPlayer.getProperties dispatches on. value is the id that callers and the remote service
 * pass (VideoParamMap: 5000 flow list, 5005 bitrate, 5006 play mode; the others 5100 + their
 * position), key the native engine's info key where the engine answers it (0: not known here, the
 * native engine does not load).
 */
public enum PlayParam {
    MEDIA_BITRATES(5100, 0),
    DOWNLOAD_SPEED(5101, 0),
    CURRENT_POSITION(5102, 0),
    MEDIA_DURATION(5103, 0),
    MEDIA_WIDTH(5104, 0),
    SUBTITLE_TRACKS(5105, 0),
    MEDIA_HEIGHT(5106, 0),
    SDK_VERSION(5107, 0),
    PLAY_BITRATE(5005, 0),
    HTTP_RECEIVED_BYTES(5109, 0),
    PRESENT_AUDIO(5110, 0),
    PRESENT_SUBTITLE(5111, 0),
    CC_LANGUAGES(5112, 0),
    GET_PLAYING_TIME(5113, 0),
    WEBVTT_SUBTITLE(5114, 0),
    PLAYING_ABSOLUTE_TIME(5115, 0),
    VIDEO_CURRENT_DISPLAYER_TIME(5116, 0),
    PRESENT_STATE(5117, 0),
    PLAY_URL(5118, 0),
    FINAL_PLAY_URL(5119, 0),
    PLAY_TYPE(5120, 0),
    TS_IP(5121, 0),
    GET_DRM_TYPE(5122, 0),
    VIDEO_CODEC(5123, 0),
    BUFFER_LENTH(5124, 0),
    NATIVE_INFO_25(5125, 0),
    NATIVE_INFO_26(5126, 0),
    DOWNLOAD_BYTES(5127, 0),
    FRAME_RATE(5128, 0),
    PLAY_INFO(5129, 0),
    GET_PLAY_MODE(5006, 0),
    ACTUAL_PLAY_URL(5131, 0),
    GET_CLUSTER_ID(5132, 0),
    LOAD_SO_ERROR_MESSAGE(5133, 0),
    SQMMANAGER_INSTANCE_ID(5134, 0),
    IS_PLAYING(5135, 0),
    ONE_KEY_DATA(5136, 0),
    LAST_ERROR_HOST(5137, 0),
    AUDIO_LANGUAGES(5138, 0),
    AUDIO_LANGUAGE_NAME(5139, 0),
    NATIVE_INFO_40(5140, 0),
    AUDIO_TRACKS(5141, 0),
    TS_PORT(5142, 0),
    NATIVE_INFO_43(5143, 0),
    FIRST_PACKAGE_TIME(5144, 0),
    VIDEO_FRAME(5145, 0),
    DOWNLOAD_MODE(5146, 0),
    NATIVE_INFO_47(5147, 0),
    SESSION_ID(5148, 0),
    NATIVE_INFO_49(5149, 0),
    NATIVE_INFO_50(5150, 0),
    NATIVE_INFO_51(5151, 0),
    GET_VOLUME(5152, 0),
    TRACE_HEADER(5153, 0),
    VIDEO_FLOW_LIST(5000, 0),
    VIDEO_INFO(5155, 0),
    CDN_INFO(5156, 0),
    EFFECTIVE_DOWNLOAD_SPEED(5157, 0),
    EXTERNAL_WEBVTT_TRACKS(5158, 0),
    DEVICE_UUID(5159, 0),
    SEGMENT_MEDIA_INFO(5160, 0),
    TS_DOWNLOAD_SPEED(5161, 0),
    PROXY_ACTUAL_PLAY_URL(5162, 0),
    LOW_MEMORY_TYPE(5163, 0),
    TRACE_PARAM(5164, 0),
    SEGMENT_DOWNLOAD_INFO(5165, 0),
    NATIVE_INFO_66(5166, 0),
    PLUGIN_INFO(5167, 0),
    NATIVE_INFO_68(5168, 0),
    NATIVE_INFO_69(5169, 0);

    public final int value;

    public final int key;

    PlayParam(int value, int key) {
        this.value = value;
        this.key = key;
    }
}
