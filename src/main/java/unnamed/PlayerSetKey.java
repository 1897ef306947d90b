/*
 * Lists every property key a player accepts, each with a number and the Java class its value must
 * have. The numbers run 0 to 100 in declaration order, so each constant's value and configId equal
 * its ordinal. Code that dispatches on the ordinal and code that reads value therefore see the
 * same number.
 */
package unnamed;

import android.graphics.Rect;

import com.huawei.PEPlayerInterface.PEBitrateInfo;
import com.huawei.PEPlayerInterface.PEBitrateRange;
import com.huawei.PEPlayerInterface.PEVideoDecoderParam;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.playerinterface.entity.DRMInfo;

/**
 * Keys of Player.setProperties. PowerPlayer dispatches on the ordinal, so the order is fixed;
 * value identifies a key in a message (PlayerLogic, what -102), configId is the engine's
 * parameter id for the keys passed straight to the native player.
 */
public enum PlayerSetKey {
    /**
     * Add new keys after NATIVE_CONFIG_100 with the next number. Inserting one in the middle would
     * shift every later ordinal away from its value.
     */
    SET_EIT_CONFIG(0, Integer.class),
    SET_OPTION(1, Integer.class),
    DESIGNATED_BITRATE(2, Integer.class),
    DRM_INFO(3, DRMInfo.class),
    VIDEO_SCALING_MODE(4, Integer.class),
    MAX_PLAYER_BITRATE(5, Integer.class),
    MIN_PLAYER_BITRATE(6, Integer.class),
    SWITCH_AUDIO_TRACK(7, String.class),
    SWITCH_SUBTITLES_TRACK(8, String.class),
    SET_CC_ONOFF(9, Integer.class),
    /**
     * The value must be a Long, so an Integer offset does not match the exact class.
     */
    SET_TIME_ZONE(10, Long.class),
    PROTOCOL_MODE(11, Integer.class),
    SET_PLAY_MODE(12, Integer.class),
    PREFER_AUDIO_LANG(13, String.class),
    PREFER_SUBTITLE_LANG(14, String.class),
    SET_SUBSCRIBE_ID(15, String.class),
    SET_PHYSICAL_DEVICE_ID(16, String.class),
    SET_CONTENT_CODE(17, String.class),
    /**
     * NATIVE_CONFIG_18 to NATIVE_CONFIG_23 all take Integer and hold their slots, which keeps the
     * numbering contiguous.
     */
    NATIVE_CONFIG_18(18, Integer.class),
    NATIVE_CONFIG_19(19, Integer.class),
    NATIVE_CONFIG_20(20, Integer.class),
    NATIVE_CONFIG_21(21, Integer.class),
    NATIVE_CONFIG_22(22, Integer.class),
    NATIVE_CONFIG_23(23, Integer.class),
    SET_HDR_START(24, Integer.class),
    /**
     * This key takes a Float, while SET_PLAY_SPEED takes a Double, so callers must box each
     * numeric value to the class of its own key.
     */
    SWITCH_TRICK_MODE_REWIND(25, Float.class),
    DEFAULT_BITRATE(26, Integer.class),
    SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD(27, Integer.class),
    PERFORMANCE_ADAPTIVE(28, Integer.class),
    SUBTITLE_FONT_FILE_PATH(29, String.class),
    SWITCH_CC_SUBTITLE(30, String.class),
    SET_BLACK_SWITCH(31, Integer.class),
    SET_VIDEO_ASPECT_RATIO(32, Float.class),
    SHORTEN_LIVING_DELAY(33, Integer.class),
    SWITCH_BANDWIDTH_SMOOTH(34, Integer.class),
    HLS_LIVE_PLAYLIST_SIZE_LIMIT(35, Integer.class),
    SET_BUFFERING_TIME(36, Integer.class),
    AUDIO_SEND_AFTER_VIDEO(37, Integer.class),
    VIDEO_TYPE(38, Integer.class),
    SET_VISUAL(39, Integer.class),
    SET_ABILITY_TYPE(40, Integer.class),
    LOAD_PLAY_CACHE(41, Integer.class),
    FINGER_PRINT(42, Integer.class),
    SET_CC_STYLE(43, Integer.class),
    /**
     * Several keys take engine structures rather than boxed numbers or strings: PEVolume here, and
     * PEBitrateInfo, PEBitrateRange and PEVideoDecoderParam below.
     */
    SET_VOLUME(44, PEVolume.class),
    SELECT_TRACK(45, String.class),
    FINGER_PRINT_CONTENT(46, String.class),
    FINGER_PRINT_DURATION(47, Integer.class),
    FINGER_PRINT_INTERVAL(48, Integer.class),
    SET_HTTP_LONG_CONNECTION(49, Integer.class),
    NATIVE_CONFIG_50(50, Integer.class),
    SMOOTH_SWITCH_ENABLE(51, Integer.class),
    NATIVE_CONFIG_52(52, Integer.class),
    NATIVE_CONFIG_53(53, Integer.class),
    NATIVE_CONFIG_54(54, Integer.class),
    VOD_INFO(55, String.class),
    /**
     * The only key whose value is a PlayInfo.
     */
    PLAY_INFO(56, PlayInfo.class),
    NATIVE_CONFIG_57(57, Integer.class),
    SET_MANUAL_COOKIE(58, String.class),
    SET_MANUAL_USER_AGENT(59, String.class),
    NATIVE_CONFIG_60(60, Integer.class),
    NATIVE_CONFIG_61(61, Integer.class),
    CLOSE_IPV6(62, Integer.class),
    SET_X_ONLINE_HOST(63, String.class),
    SET_CDN_RECOVERY(64, Integer.class),
    NATIVE_CONFIG_65(65, Integer.class),
    SET_NO_CACHE(66, Integer.class),
    /**
     * Takes an android.graphics.Rect.
     */
    SET_VIDEO_RECT(67, Rect.class),
    NATIVE_CONFIG_68(68, Integer.class),
    NATIVE_CONFIG_69(69, Integer.class),
    NATIVE_CONFIG_70(70, Integer.class),
    PROXY_MODE(71, Integer.class),
    SET_PLAY_BUFFER_PARA(72, String.class),
    SET_DECODE_MODE(73, Integer.class),
    /**
     * Takes a Double, so a play speed of 1.5f is a Float and does not match the exact class; pass
     * 1.5 instead.
     */
    SET_PLAY_SPEED(74, Double.class),
    AAC_MAX_OUT_CHANNEL(75, Integer.class),
    BUFFER_MODE(76, String.class),
    THUMBNAIL_TYPE(77, Integer.class),
    STALLING_COUNT(78, Integer.class),
    INIT_BITRATE(79, PEBitrateInfo.class),
    TRACE_HEADER(80, String.class),
    RANGE_PLAYER_BITRATE(81, PEBitrateRange.class),
    SWITCH_EXTERNAL_SUBTITLES_TRACK(82, String.class),
    EXTERNAL_SUBTITLES_PARAM(83, String.class),
    NATIVE_CONFIG_84(84, Integer.class),
    NATIVE_CONFIG_85(85, Integer.class),
    NATIVE_CONFIG_86(86, Integer.class),
    QDS_ABTEST_PARAM(87, String.class),
    PUSH_BLANK_BUFFERS_ON_STOP(88, Integer.class),
    NATIVE_CONFIG_89(89, Integer.class),
    PRELOAD_BITRATE(90, Integer.class),
    SET_HTTP_PROTOCOL(91, Integer.class),
    SET_DRM_PARAM(92, String.class),
    NATIVE_CONFIG_93(93, Integer.class),
    SET_DECODER_PARAM(94, PEVideoDecoderParam.class),
    RENDER_MODE(95, Integer.class),
    NATIVE_CONFIG_96(96, Integer.class),
    NATIVE_CONFIG_97(97, Integer.class),
    SET_REFRESH_URL(98, String.class),
    NATIVE_CONFIG_99(99, Integer.class),
    NATIVE_CONFIG_100(100, Integer.class);

    /**
     * Equals the constructor number, which for every constant is also its ordinal.
     */
    public final int value;
    /**
     * A separate field that always holds the same number as value.
     */
    public final int configId;
    /** The exact class a value of this key must have (Player.setProperties rejects others). */
    public final Class valueClass;

    PlayerSetKey(int value, Class valueClass) {
        this.value = value;
        // configId copies value, so a key's engine parameter id and its message id cannot differ.
        this.configId = value;
        this.valueClass = valueClass;
    }
}
