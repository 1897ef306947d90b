/*
 * Keeps OkHttp cookies in memory, keyed by request host. Responses merge cookies into that host's
 * list, requests read the list back, and nothing is persisted.
 */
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
    public Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Lookup is by the exact host string, so a host and its subdomains share nothing. The
        // stored list itself is returned, not a copy.
        List<Cookie> cookies = cookieStore.get(url.host());
        return cookies != null ? cookies : new ArrayList<>(0);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each response's cookies are merged into those stored for that host, replacing same name, domain and path.
        List<Cookie> stored = cookieStore.get(url.host());
        List<Cookie> merged = stored != null ? new ArrayList<>(stored) : new ArrayList<Cookie>();
        for (Cookie cookie : cookies) {
            // Walking backwards keeps the indexes of unvisited entries valid while removing. A
            // second cookie with the same name, domain and path in one response replaces the
            // first.
            for (int i = merged.size() - 1; i >= 0; i--) {
                Cookie old = merged.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    merged.remove(i);
                }
            }
            merged.add(cookie);
        }
        cookieStore.put(url.host(), merged);
    }
}
