package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The TLS context of the pinned socket factory and the protocols its sockets may use.
 */
public final class SslContextFactory {
    private SslContextFactory() {
    }

    public static SSLContext createContext() throws NoSuchAlgorithmException {
        // "TLS" gives the provider's default versions; configureSocket narrows them for each
        // socket.
        return SSLContext.getInstance("TLS");
    }

    /**
     * Keeps only TLS 1.2 and 1.3 of the protocols the socket supports.
     */
    public static void configureSocket(SSLSocket socket) {
        List<String> protocols = new ArrayList<>();
        for (String protocol : socket.getSupportedProtocols()) {
            if (Arrays.asList("TLSv1.2", "TLSv1.3").contains(protocol)) {
                protocols.add(protocol);
            }
        }
        // If the socket supports neither version, its enabled protocols are left unchanged.
        if (!protocols.isEmpty()) {
            socket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
    }
}
