/*
 * Lets a caller register a ResultListener that receives a TResult.
 */
package unnamed;

public interface Completable<TResult> {
    void addListener(ResultListener<TResult> listener);
}
