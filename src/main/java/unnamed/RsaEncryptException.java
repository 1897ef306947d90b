/*
 * Checked exception with a fixed message for a failed RSA encryption.
 */
package unnamed;

public class RsaEncryptException extends Exception {
    public RsaEncryptException() {
        super("Fail to encrypt with RSA");
    }
}
