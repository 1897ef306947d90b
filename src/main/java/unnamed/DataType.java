/*
 * Tells video-frame data apart from audio-frame data.
 */
package unnamed;

public enum  DataType {
    PE_DATA_TYPE_VIDEO_FRAME,
    PE_DATA_TYPE_AUDIO_FRAME
}
