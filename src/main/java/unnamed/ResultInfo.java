package unnamed;

/**
 * The account SDK's status of a result: a code, its message and whether the call succeeded.
 */
public class ResultInfo {
    public final int code;
    public final String message;
    /**
     * The constructor does not set it, so it stays false until the caller marks the result
     * successful.
     */
    public boolean success;

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
