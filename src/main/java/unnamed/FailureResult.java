/*
 * Takes an ApiResponse and a Throwable at construction but keeps no fields.
 */
package unnamed;

public final class FailureResult<T> {

    public FailureResult(ApiResponse<T> response, Throwable sourceSignal) {
    }
}
