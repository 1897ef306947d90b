/*
 * Url.Builder parses a URL string into scheme, host, port, path segments, query items and
 * fragment, and lets extra query items be appended. setUrl first sends empty or non-HTTP input
 * through AppConfigImpl.resolveUrl. Builder.toUrl() fixes the parts into a Url, and Url.toUrl()
 * joins them back into text. The Url keeps the builder's own list objects rather than copies.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Url {

    public final String scheme;

    public final String host;

    public final int port;

    public final List<String> pathSegments;

    public final List<String> queryParams;

    public final String fragment;

    public final boolean secure;

    public final String originalUrl;

    /**
     * The lists are shared with the builder, so anything added through the builder after toUrl()
     * also appears in this Url.
     */
    public Url(Builder b) {
        this.scheme = b.scheme;
        this.host = b.host;
        this.port = b.port;
        this.pathSegments = b.pathSegments;
        this.queryParams = b.queryParams;
        this.fragment = b.fragment;
        this.secure = b.secure;
        this.originalUrl = b.originalUrl;
    }

    /**
     * setUrl and addQueryParams both append to the lists, so calling setUrl twice collects the
     * segments and query items of both URLs.
     */
    public static class Builder {

        public final List<String> pathSegments = new ArrayList<>();

        public String scheme, host, fragment, originalUrl;

        public List<String> queryParams = new ArrayList<>();

        public int port;

        public boolean secure = false;

        public Builder() {
        }

        public Builder(boolean secure) {
            this.secure = secure;
        }

        public Builder setUrl(Context ctx, String url) {
            // Empty or non-HTTP input is handed to resolveUrl, and its result replaces the input.
            if (TextUtils.isEmpty(url) || !AdCommonUtils.isHttpUrl(url)) {
                url = ((AppConfigImpl) AppConfigImpl.getInstance(ctx)).resolveUrl(ctx, url);
            }

            // If the URL is still empty after resolving, the builder keeps its earlier values.
            if (!TextUtils.isEmpty(url)) {
                originalUrl = url;
                Uri uri = Uri.parse(url);
                this.scheme = uri.getScheme();
                this.host = uri.getHost();
                this.port = uri.getPort();
                List<String> listPath = uri.getPathSegments();
                if (listPath != null) {
                    pathSegments.addAll(listPath);
                }
                String queryLine = uri.getQuery();
                if (!TextUtils.isEmpty(queryLine)) {
                    // getQuery returns the decoded query, so "a=1&b=2" becomes the items "a=1" and
                    // "b=2", each kept as whole key=value text.
                    String[] queryItems = queryLine.split("&");
                    int itemCount = queryItems.length;
                    for (int i = 0; i < itemCount; i++) {
                        queryParams.add(queryItems[i]);
                    }
                }
                this.fragment = uri.getFragment();
            }
            return this;
        }

        public Builder addQueryParams(List<String> listParam) {
            if (listParam != null) {
                this.queryParams.addAll(listParam);
            }
            return this;
        }

        public Url toUrl() {
            return new Url(this);
        }
    }

    /**
     * If setUrl never got a non-empty URL, scheme and host are null, and StringBuilder writes them
     * as "null".
     */
    public String toUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        sb.append("://");
        sb.append(host);
        // Only positive ports are written, so the -1 that Uri.getPort returns for a URL with no
        // port is skipped.
        if (port > 0) {
            sb.append(':');
            sb.append(port);
        }

        sb.append('/');
        if (pathSegments != null) {
            int sizeOfSegments = pathSegments.size();
            for (int i = 0; i < sizeOfSegments; i++) {
                sb.append(pathSegments.get(i));
                sb.append('/');
            }
        }
        AdCommonUtils.removeTrailingChar(sb, '/');
        if (queryParams != null) {
            int sizeOfParams = queryParams.size();
            if (sizeOfParams > 0) {
                // Query items are joined the same way, so ["x=1","y=2"] gives "?x=1&y=2&" before
                // removeTrailingChar(sb, '&'); an empty list writes no '?'.
                sb.append('?');
                for (int i = 0; i < sizeOfParams; i++) {
                    sb.append(queryParams.get(i));
                    sb.append('&');
                }
                AdCommonUtils.removeTrailingChar(sb, '&');
            }
        }
        // The fragment is added last, and only when it is non-empty.
        if (!TextUtils.isEmpty(fragment)) {
            sb.append('#');
            sb.append(fragment);
        }

        return sb.toString();
    }
}
