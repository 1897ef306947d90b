/*
 * A BaseException subtype whose message, message-plus-cause and cause-only constructors each pass
 * straight to the superclass.
 */
package unnamed;

public final class ServiceException extends BaseException {
    public static final long serialVersionUID = 1L;

    public ServiceException(final String message) {
        super(message);
    }

    public ServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ServiceException(final Throwable cause) {
        super(cause);
    }
}
