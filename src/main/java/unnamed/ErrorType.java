/*
 * Pairs each error code with the text that is logged for it.
 */
package unnamed;

/**
 * Error types that PlayerLogic reports to the error listener, with the description that
 * formatError logs.
 */
public enum ErrorType {
    INVALID_URL(2, "invalid media url"),
    INVALID_URL_COUNT(3, "invalid number of media urls"),
    DRM_ERROR(107, "DRM Error"),
    MEDIA_STOPPED(110, "media stopped by the engine"),
    UNDER_DEBUG(111, "player runs under a debugger"),
    INIT_FAILED(116, "player init failed"),
    PLAYLIST_NOT_UPDATE(128, "invalid stream, playlist not updated"),
    INVALID_STREAM(132, "invalid stream"),
    PLUGIN_ERROR(141, "plugin error"),
    PLUGIN_MISSING(142, "plugin missing"),
    PLUGIN_VERSION(143, "plugin version mismatch"),
    BUFFERING_TIMEOUT(200, "buffering timeout");

    /**
     * Codes skip numbers (2, 3, 107 … 200), so ordinal() cannot stand in for code; read the field.
     */
    public final int code;
    public final String description;

    ErrorType(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
