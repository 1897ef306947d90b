package unnamed;

/**
 * Stand-in for the ads SDK's answer of a remote call: its code (200 success, -1 failure), message and data.
 */
public class ApiResponse2<T> {
    public int code;

    public String message;

    public T data;
}
