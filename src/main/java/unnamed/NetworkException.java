/*
 * Checked IOException subtype that carries only a detail message.
 */
package unnamed;

import java.io.IOException;

public final class NetworkException extends IOException {
    public static final long serialVersionUID = 1L;

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }
}
