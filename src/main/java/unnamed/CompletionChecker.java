package unnamed;

/**
 * This class represents a CompletionChecker, which implements the BaseResult interface.
 * It wraps a ResultInfo delegate.
 */
public class CompletionChecker implements BaseResult {
    public ResultInfo delegate;

    /**
     * Creates a checker for the given ResultInfo.
     *
     * @param delegate The ResultInfo to read from.
     */
    public CompletionChecker(ResultInfo delegate) {
        this.delegate = delegate;
    }

    /**
     * Checks if the ResultInfo delegate is ready.
     *
     * @return the ready flag of the delegate.
     */
    public boolean isReady() {
        // Reads the delegate's flag on every call, so the result follows later changes to the
        // ResultInfo.
        return delegate.success;
    }
}
