package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Represents a HTTP request.
 *
 * <p>To build an HttpRequest2 instance, instantiate an HttpRequest2.Builder object, set the
 * request information and call HttpRequest2.Builder#build.
 *
 * @see HttpRequest2.Builder
 */
public class HttpRequest2 {
    public final Map<String, String> extraHeaders;

    public boolean allowRetry;

    public String method;

    public RequestTarget target;

    public ResponseHolder tags;

    public TimeoutConfig timeoutConfig;

    public StringBody body;

    public Headers2 headers;

    public boolean followRedirects;

    public boolean debug;

    private HttpRequest2(Builder builder) {
        method = builder.method;
        body = builder.body;
        // Headers are built at construction, so later changes to the builder do not affect this
        // request.
        headers = builder.headersBuilder.build();
        target = builder.target;
        debug = builder.debug;
        followRedirects = builder.followRedirects;
        timeoutConfig = builder.timeoutBuilder.build();
        allowRetry = builder.allowRetry;
        // May be null when setHeaders was never called with a non-null map.
        extraHeaders = builder.headerMap;
        tags = builder.tags;
    }

    /**
     * Obtains the timeout value of the timeout configuration.
     *
     * @return Timeout value
     */
    public int getTimeout() {
        return timeoutConfig.timeout;
    }

    /**
     * Build an HttpRequest2.Builder object based on this instance parameter.
     *
     * @return Constructed instance
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.method = method;
        builder.body = body;
        builder.headersBuilder = headers.newBuilder();
        builder.target = target;
        builder.debug = debug;
        builder.followRedirects = followRedirects;
        builder.timeoutBuilder = timeoutConfig.newBuilder();
        builder.allowRetry = allowRetry;
        // The same header map instance is shared with the new builder, not copied.
        builder.headerMap = extraHeaders;
        builder.tags = tags;
        return builder;
    }

    /**
     * Returns the default object representation.
     *
     * @return Result of Object#toString
     */
    @Override
    public String toString() {
        return super.toString();
    }


    /**
     * The HttpRequest2.Builder class is used to construct a HttpRequest2 instance.
     */
    public static final class Builder {

        public Map<String, String> headerMap;
        public RequestTarget target;
        public Headers2.Builder headersBuilder;

        public String method;

        public ResponseHolder tags;

        public TimeoutConfig.Builder timeoutBuilder;

        public boolean allowRetry;

        public boolean followRedirects;

        public StringBody body;

        public boolean debug;

        /**
         * Creates a builder for a GET request that follows redirects.
         */
        public Builder() {
            timeoutBuilder = new TimeoutConfig.Builder();
            allowRetry = false;
            followRedirects = true;
            method = "GET";
            headersBuilder = new Headers2.Builder();
            tags = new ResponseHolder();
        }

        /**
         * Set the connection timeout duration.
         *
         * @param timeout Connection timeout duration
         * @return Instance after setting the connection timeout duration
         */
        public Builder setTimeout(int timeout) {
            timeoutBuilder.setTimeout(timeout);
            // Setting any timeout also enables retry; there is no setter here that turns retry
            // back off.
            allowRetry = true;
            return this;
        }

        /**
         * Sets the TimeoutConfig instance.
         *
         * @param timeoutConfig TimeoutConfig instance
         * @return Instance after the TimeoutConfig instance is set
         */
        public Builder setTimeoutConfig(TimeoutConfig timeoutConfig) {
            timeoutBuilder = timeoutConfig.newBuilder();
            allowRetry = true;
            return this;
        }

        /**
         * Set request headers.
         *
         * @param headers Request header
         * @return request
         */
        public Builder setHeaders(Map<String, String> headers) {
            if (headers != null) {
                // Read-only view over the caller's map, so later changes the caller makes to that
                // map still show through; a null argument keeps the previous map.
                headerMap = Collections.unmodifiableMap(headers);
            }
            return this;
        }

        /**
         * Build HttpRequest2 instances.
         *
         * @return Built HttpRequest2 instance
         */
        public HttpRequest2 build() {
            return new HttpRequest2(this);
        }
    }

}
