package unnamed;

import com.huawei.openalliance.ad.db.bean.EncryptionField;

/**
 * Stand-in for the ads SDK's ad info helper: encrypts a text under a key as the content record's
 * encrypted fields do (EncryptionField).
 */
public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    public static String encrypt(String text, byte[] key) {
        if (text == null) {
            return null;
        }
        EncryptionField<String> field = new EncryptionField<>(String.class);
        field.setValue(text);
        return field.getEncryptedValue(key);
    }

    /** Writes the device cache to its preferences now. */
    public static void saveCache(ApiCallback cache) {
        cache.save();
    }

    /** Tells an ad listener that no ad came. */
    public static void notifyListener(AdLoadListener listener) {
        listener.onError(com.huawei.openalliance.ad.inter.NativeAdLoader.ERROR_CODE_NO_AD);
    }
}
