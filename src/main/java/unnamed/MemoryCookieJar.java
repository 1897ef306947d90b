package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 内存Cookie管理
 *
 */
public class MemoryCookieJar implements CookieJar {
    /**
     * Cookies are keyed by host only, so paths and ports share one entry. Nothing is persisted.
     */
    public Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url.host());
        return cookies != null ? cookies : new ArrayList<>(0);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each response replaces all cookies stored for that host; they are not merged.
        cookieStore.put(url.host(), cookies);
    }
}
