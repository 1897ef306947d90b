/*
 * Checked exception that carries a public numeric error code, with an optional underlying cause.
 */
package unnamed;

public class CodedException extends Exception {
    public int errorCode;

    public CodedException(int errorCode) {
        this.errorCode = errorCode;
    }

    public CodedException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
