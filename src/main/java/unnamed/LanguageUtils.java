package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.Locale;

/**
 * The language and the user's grant sent with the news requests.
 */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    /**
     * Language and country of the default locale, e.g. "zh-CN".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // An empty country leaves a trailing hyphen, e.g. "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * "1" once the user has agreed to the protocol on the consent screen, else "0".
     */
    public static String getUserGrant() {
        // Stays "0" until the agreement flag has been stored.
        return NetworkUtils.getBoolean(NetworkUtils.getApplication(), "sp_discover_base",
                "protocol_agreement", false) ? "1" : "0";
    }
}
