package unnamed;

/**
 * The root key that RootKeyProvider derives; its hex form encrypts the stored data keys.
 */
public class MediaCallback {
    public static final String TAG = "RootKey";

    public byte[] derivedKey;

    public String getKey() {
        // This is the hex text of derivedKey, which must be set before it is called.
        return ArrayUtil.encode(derivedKey);
    }
}
