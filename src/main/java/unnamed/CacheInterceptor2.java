/*
 * OkHttp interceptor that makes requests read only from the cache while the device is offline. It
 * also rewrites the response's Cache-Control header according to connectivity, which is checked
 * again once the response arrives.
 */
package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isNetworkConnected()) {
            // FORCE_CACHE stops OkHttp from using the network; if nothing is cached, OkHttp
            // answers with a synthetic 504 response rather than failing.
            CacheControl cacheControl = CacheControl.FORCE_CACHE;
            request = request.newBuilder().cacheControl(cacheControl).build();
        }

        Response response = chain.proceed(request);
        if (NetworkUtils.isNetworkConnected()) {
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control", new StringBuilder().append("public, max-age=").append(maxAge).toString())
                    .removeHeader("Pragma").build();
        } else {
            response = response.newBuilder()
                    .header("Cache-Control", new StringBuilder().append("public, only-if-cached, max-stale=").append(86400).toString())
                    .removeHeader("Pragma").build();
        }
        return response;
    }
}
