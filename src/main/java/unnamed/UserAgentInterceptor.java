/*
 * Interceptor that adds a User-Agent header when the request has none and executes the request
 * through the chain's call with the cookie store client. It then rebuilds the response with the
 * send and receive times.
 */
package unnamed;

import com.huawei.hms.framework.common.StringUtils;

import java.io.IOException;

/**
 * User-Agent interceptor
 */
public class UserAgentInterceptor implements Interceptor {
    /**
     * Client object
     */
    public CookieStore client;

    public UserAgentInterceptor(CookieStore client) {
        this.client = client;
    }

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        // Taken before the header scan, so the recorded send time includes the header handling as
        // well as the network call.
        long sentRequestMillis = System.currentTimeMillis();
        Call call = ((RealInterceptorChain) chain).call;
        HttpRequest2 request = ((RealInterceptorChain) chain).request;
        HttpRequest2.Builder changedBuilder = null;

        boolean needAppendUserAgent = true;
        Headers2 headers = request.headers;
        String key = "user-agent";
        int headerSize = headers.size();
        for (int i = 0; i < headerSize; ++i) {
            String name = headers.name(i);
            // Headers without a name are skipped rather than failing the lowercase conversion.
            if (name == null) {
                continue;
            }

            // Lowercasing makes the match case-insensitive, so "User-Agent" and "USER-AGENT" both
            // count as present.
            String value = StringUtils.toLowerCase(name);
            if (value.equals(key)) {
                needAppendUserAgent = false;
                break;
            }
        }

        if (needAppendUserAgent) {
            changedBuilder = request.toBuilder();
            String userAgent = UserAgentProvider.getUserAgent(SdkUtils.getUtilContext());
            changedBuilder.headersBuilder.add("User-Agent", userAgent);
        }
        // When a user agent is already present, the original request is sent unchanged.
        HttpRequest2 changedRequest = request;
        if (changedBuilder != null) {
            changedRequest = changedBuilder.build();
        }
        HttpResponse response = call.execute(changedRequest, client);
        HttpResponse realResponse = null;
        // A null result from execute is returned as null, without timing fields.
        if (response != null) {
            HttpResponse.Builder builder = response.newBuilder();
            builder.sentRequestAtMillis = (sentRequestMillis);
            builder.receivedResponseAtMillis = (System.currentTimeMillis());
            realResponse = builder.build();
        }
        return realResponse;
    }
}
