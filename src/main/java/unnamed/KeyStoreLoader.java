/*
 * Builds one X509 trust manager from the platform's default trust store when constructed. The
 * constructor either sets trustManager or throws, so every instance that exists has one; the
 * context is only stored.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Loads the system's trusted certificates into the trust manager that TlsSocketFactory uses.
 */
public class KeyStoreLoader {
    public final Context context;

    public final X509TrustManager trustManager;

    public KeyStoreLoader(Context context) throws CertificateException, KeyStoreException, IOException {
        this.context = context;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // Takes the first X509TrustManager the factory returns and skips any other kind.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new KeyStoreException("no X509TrustManager");
            }
            trustManager = found;
        } catch (NoSuchAlgorithmException e) {
            // A missing default algorithm is rethrown as KeyStoreException, so callers handle one
            // exception type for both failures.
            throw new KeyStoreException(e);
        }
    }
}
