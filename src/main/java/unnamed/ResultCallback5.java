/*
 * Callback that receives an integer result code together with a typed result value.
 */
package unnamed;

public interface ResultCallback5<R> {

    void onResult(int resultCode, R result);
}
