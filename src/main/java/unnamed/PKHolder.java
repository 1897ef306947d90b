/*
 * Lazily creates one process-wide KeyStoreLoader using double-checked locking on the class. Only
 * the first successful caller's Context is used. If the constructor throws, instance stays null,
 * so a later call tries again.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class PKHolder {

    /**
     * volatile so the double-checked lock below publishes a fully constructed KeyStoreLoader to other
     * threads.
     */
    public static volatile KeyStoreLoader instance = null;

    public static KeyStoreLoader getInstance(Context context) throws IOException, KeyStoreException,
        NoSuchAlgorithmException, CertificateException {
        if (instance == null) {
            synchronized (PKHolder.class) {
                if (instance == null) {
                    instance = new KeyStoreLoader(context);
                }
            }
        }
        return instance;
    }
}
