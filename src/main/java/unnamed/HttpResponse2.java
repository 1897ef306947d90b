package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One HTTP answer as the report and download helpers see it: the status code (negative codes are the reporter's own
 * failures, e.g. -100 nothing sent, -107 no server answered), the body text and the headers (names compared without
 * case).
 */
public class HttpResponse2 {
    public final int code;
    public final String body;
    public final Map<String, String> headers = new HashMap<>();

    public HttpResponse2(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getResponseCode() {
        return code;
    }

    public String getHeader(String name) {
        // The name is looked up lower-cased, so keys must be stored lower-case; a null name gives
        // null.
        return name == null ? null : headers.get(name.toLowerCase(Locale.ENGLISH));
    }

    /** The Content-Length header, or -1 without a usable one. */
    public long getContentLength() {
        try {
            String length = getHeader("Content-Length");
            // trim allows spaces around the digits, so " 42 " gives 42.
            return length == null ? -1L : Long.parseLong(length.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
