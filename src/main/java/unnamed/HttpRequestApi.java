package unnamed;

import com.huawei.openalliance.ad.net.http.Response;

/**
 * Declares one request taking an already encoded URL and a retry count, returning a string-bodied
 * Response.
 */
public interface HttpRequestApi {
    @MethodTag
    Response<String> request(@Query(encoded = true) String url, @Retry int retryCount);
}
