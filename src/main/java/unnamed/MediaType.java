/*
 * Media track types, each with a fixed int code; ALL_TYPE uses 100 rather than continuing 0 to 2.
 */
package unnamed;

public enum MediaType {
    VIDEO_TYPE(0),
    AUDIO_TYPE(1),
    SUBTITLE_TYPE(2),
    ALL_TYPE(100);

    public int value;

    private MediaType(int i) {
        this.value = i;
    }
}
