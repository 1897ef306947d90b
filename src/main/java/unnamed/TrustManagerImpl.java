/*
 * Loads a BKS key store from an app asset, builds a trust manager factory of the default algorithm
 * over it, and forwards all three X509 checks to the first X509TrustManager that factory yields.
 * Construction throws if the asset cannot be opened or parsed, or if the factory gives no X509
 * manager, so a constructed instance has its delegate set.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts only the certificates of the BKS trust store that the app ships as the asset bkData.
 */
public class TrustManagerImpl implements X509TrustManager {
    public X509TrustManager delegate;

    public TrustManagerImpl(Context context, String bkData)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore store = KeyStore.getInstance("bks");
        // The stream is closed after loading, even when load throws; with a null password the
        // store's integrity is not checked.
        try (InputStream in = context.getAssets().open(bkData)) {
            store.load(in, null);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        // The factory may return managers of other kinds, so the loop skips anything that is not
        // an X509TrustManager.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                delegate = (X509TrustManager) manager;
                return;
            }
        }
        throw new KeyStoreException("no X509 trust manager for " + bkData);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
