/*
 * Pairs an HttpResponse header with a typed value. toString gives the default Object text.
 */
package unnamed;

public class ResultWrapper<T> {

    public HttpResponse header;
    public T value;

    public ResultWrapper(HttpResponse header, T innerValue, byte[] data) {
        this.header = header;
        this.value = innerValue;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
