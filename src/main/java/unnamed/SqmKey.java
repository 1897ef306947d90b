package unnamed;

/**
 * The SQM values that RegistMediaPlayerImpl.batchSqmExecute answers, in the order its switch
 * reads them (by ordinal); key is the index asked of the native SQM data. The play URL keys all
 * read index 1, the failed URLs index 5 (formatted by PlayerManager.replaceDns), the redirect
 * count and the effective download bytes come from the EPP proxy (indexes 8 and 9). Keys without
 * a case in batchSqmExecute give an empty string.
 */
public enum SqmKey {
    /**
     * Order matters: batchSqmExecute switches on the ordinal, so reordering or inserting constants
     * changes what each key returns.
     */
    PLAY_URL(1),
    REAL_PLAY_URL(1),
    ACTUAL_PLAY_URL(1),
    TS_PORT(0),
    DOWNLOAD_RATE(0),
    HTTP_RECEIVED_BYTES(0),
    LAST_ERROR_HOST(0),
    STOP_TIME(0),
    RECEIVER_IP(4),
    FAILED_URLS(5),
    DOWNLOAD_FAILURES(6),
    REDIRECT_NUM(8),
    SEGMENT_DOWNLOAD_INFO(0),
    EFFECTIVE_DOWNLOAD_BYTES(9);

    public final int key;

    SqmKey(int key) {
        this.key = key;
    }
}
