/*
 * Wraps the platform TLS socket factory, built over a KeyStoreLoader's trust manager, so that each
 * socket it hands out speaks only TLS 1.2 whenever it is an SSLSocket. Every createSocket overload
 * asks the same delegate for a socket and passes it through secure. The cipher-suite queries go
 * straight to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS 1.2 over the trust store of a KeyStoreLoader.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * This is the only protocol left enabled on each socket, so a peer that cannot do TLS 1.2
     * fails the handshake.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2"};

    public final X509TrustManager trustManager;

    private final SSLSocketFactory delegate;

    public TlsSocketFactory(KeyStoreLoader keyStoreLoader)
            throws NoSuchAlgorithmException, KeyManagementException {
        trustManager = keyStoreLoader.trustManager;
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered, and a null random source
        // leaves the platform default in place.
        context.init(null, new TrustManager[] {trustManager}, null);
        delegate = context.getSocketFactory();
    }

    private Socket secure(Socket socket) {
        // Anything that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the TLS
     * socket also closes the one underneath.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return secure(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return secure(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return secure(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return secure(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return secure(delegate.createSocket(address, port, localAddress, localPort));
    }
}
