/*
 * Lazily builds one process-wide MediaCallback root key from four hex secrets kept in the cc_ii
 * preferences, generating and storing any secret that is missing. Double-checked locking on the
 * volatile field means concurrent first callers derive the key only once, and later calls return
 * the cached instance. The fourth secret, turned into bytes, is the salt; the boolean passed to
 * deriveRootKey is false below Android O and true from O on, matching the sha1 and sha256 log
 * lines.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;

public class RootKeyProvider {
    public static volatile MediaCallback rootKey;
    public static final Object rootKeyLock = new Object();

    public static MediaCallback getRootKey() {
        // The unlocked check skips the lock once the key exists; the second check inside the lock
        // stops a thread that waited from deriving again.
        if (rootKey == null) {
            synchronized (rootKeyLock) {
                if (rootKey == null) {
                    // 从SP读取各部分，缺失时生成并保存
                    String part1 = getOrCreateSecret("ii_mm");
                    String part2 = getOrCreateSecret("jj_s");
                    String part3 = getOrCreateSecret("dd_v");
                    String part4 = getOrCreateSecret("kk_b");

                    MediaCallback key = new MediaCallback();
                    byte[] salt = ArrayUtil.hexToBytes(part4);
                    // 衍生根密钥
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        ArrayUtil.info(MediaCallback.TAG,
                                "initRootKey: sha1");
                        key.derivedKey = KeyDeriver.deriveRootKey(
                                part1, part2, part3, salt, false
                        );
                    } else {
                        ArrayUtil.info(MediaCallback.TAG,
                                "initRootKey: sha256");
                        key.derivedKey = KeyDeriver.deriveRootKey(
                                part1, part2, part3, salt, true
                        );
                    }
                    // Published only after derivedKey is set, so through the volatile write no
                    // thread sees a key without its derived value.
                    rootKey = key;
                }
            }
        }
        return rootKey;
    }

    public static String getOrCreateSecret(String s) {
        String sec = NetworkUtils.getStringPref(
                NetworkUtils.getApplication(), "cc_ii",
                s, null
        );
        if (TextUtils.isEmpty(sec)) { // 首次运行生成并持久化
            // An absent or empty value is replaced by new random hex and saved, so later runs
            // reuse it; changing any stored part changes the derived root key.
            sec = NetworkUtils.generateRandomHex(32);
            NetworkUtils.saveStringPref(
                    NetworkUtils.getApplication(),
                    "cc_ii", s, sec
            );
        }
        return sec;
    }
}
