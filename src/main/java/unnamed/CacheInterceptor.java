/*
 * Rejects a chain that has no request by throwing IOException; otherwise it passes the request on
 * unchanged at the chain's current index, which requires a RealInterceptorChain.
 */
package unnamed;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {
    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest httpRequest = ((RealInterceptorChain) chain).request;
        if (httpRequest == null) {
            throw new IOException("cacheInterceptor: request == null");
        }

        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        return realInterceptorChain.proceed(realInterceptorChain.request, realInterceptorChain.index);
    }
}
