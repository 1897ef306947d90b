/*
 * Supplies one shared OkHttp Authenticator that never answers an authentication challenge. It
 * delegates to Authenticator.NONE, discards that result and returns null, which tells OkHttp to
 * stop and hand the challenge response back to the caller.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NullAuthenticator implements Authenticator {
    public static final NullAuthenticator INSTANCE = new NullAuthenticator();

    private NullAuthenticator() {
    }

    public final Request authenticate(Route route, Response response) throws IOException {
        Authenticator.NONE.authenticate(route, response);
        return null;
    }
}
