/*
 * SSL socket factory built on an SSLContext whose only trust manager is a TrustManagerImpl made
 * from the context and the bkData string. One instance is kept per process through double-checked
 * locking, so the arguments of the first successful getInstance call decide its trust setup. Later
 * arguments are ignored. The factory passes each socket it creates to
 * SslContextFactory.configureSocket when that socket is an SSLSocket. This applies to new
 * connections and to sockets layered over an existing one.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class PinnedSSLSocketFactory extends SSLSocketFactory {
    /**
     * Volatile so that any thread seeing a non-null reference also sees the fully constructed
     * factory in getInstance's unlocked check.
     */
    public static volatile PinnedSSLSocketFactory instance = null;
    public SSLContext sslContext = null;
    public Context context;
    /**
     * Static and null unless set elsewhere. getDefaultCipherSuites returns a copy of it, or an
     * empty array while it is null.
     */
    public static String[] cipherSuites = null;

    static {
        new BrowserCompatHostnameVerifier();
    }

    public static final X509HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    public PinnedSSLSocketFactory(Context context, String bkData) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.context = context;
        // The context comes from SslContextFactory and is then initialized with no key managers,
        // the custom trust manager, and the default SecureRandom chosen by passing null.
        this.sslContext = SslContextFactory.createContext();
        X509TrustManager trustManager = new TrustManagerImpl(this.context, bkData);
        this.sslContext.init(null, new X509TrustManager[]{trustManager}, null);
    }

    public static PinnedSSLSocketFactory getInstance(Context context, String bkData) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The unlocked check skips locking once the factory exists. The locked check stops two
        // threads that both saw null from each building a factory.
        if (instance == null) {
            synchronized(PinnedSSLSocketFactory.class) {
                if (instance == null) {
                    // If the constructor throws, instance stays null and the exception reaches the
                    // caller, so the next call tries again.
                    instance = new PinnedSSLSocketFactory(context, bkData);
                }
            }
        }

        return instance;
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException {
        Socket ss = this.sslContext.getSocketFactory().createSocket(s, i);
        if (ss instanceof SSLSocket) {
            SslContextFactory.configureSocket((SSLSocket)ss);
        }

        return ss;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return this.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // The address is turned into its textual IP so this path reuses createSocket(String, int).
        return this.createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        Socket ss = this.sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (ss instanceof SSLSocket) {
            SslContextFactory.configureSocket((SSLSocket)ss);
        }

        return ss;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        if (cipherSuites != null) {
            // Cloned so callers cannot change the shared static array through the returned one.
            return (String[])cipherSuites.clone();
        }
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

}
