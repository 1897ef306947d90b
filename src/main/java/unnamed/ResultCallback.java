/*
 * Callback handed a single result whose type is bounded by BaseResult.
 */
package unnamed;

public interface ResultCallback<R extends BaseResult> {
    void onResult(R object);
}
