/*
 * Implements BaseResult with a constructor that takes a ResultInfo and keeps nothing from it.
 */
package unnamed;

public class CallbackWrapper implements BaseResult {
    public CallbackWrapper(ResultInfo info) {
    }
}
