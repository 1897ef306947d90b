package unnamed;

/**
 * Error codes of the native PE player (PEError) and the error code each one is reported as when
 * no finer mapping applies (PowerPlayer.handleEvent).
 */
public enum PeErrorCode {
    PE_ERROR_EXTRACT_FAILED(-1, 111),
    PE_ERROR_EXTERNAL(-2, 109),
    PE_ERROR_SEEK_FAILED(-3, 111),
    PE_ERROR_IO_TIMEOUT(-4, 104),
    PE_ERROR_PROTOCOL_SPEC(-5, 105),
    PE_ERROR_INVALID_STREAM(-6, 124),
    PE_ERROR_IO_FAILED(-7, 201002),
    PE_ERROR_DECRYPTOR_FAILED(-8, 201001),
    PE_ERROR_SWITCH_FAILED(-9, 136);

    /**
     * peCode is the negative value the native player reports. Several codes share one haCode: -1
     * and -3 both map to 111.
     */
    public final int peCode;
    public final int haCode;

    PeErrorCode(int peCode, int haCode) {
        this.peCode = peCode;
        this.haCode = haCode;
    }
}
