/*
 * Rewrites GRS-schema request URLs into concrete addresses before passing the request down the
 * interceptor chain. Other requests pass through unchanged. For rewritten requests, the chain's
 * metrics record both the original and the resolved URL.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsManager;

import java.io.IOException;

public class GrsRequestInterceptor implements ModuleService {
    public static final String TAG = "f";

    @Override
    public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = ((RealInterceptorChain) chain);
        HttpRequest2 request = interceptorChain.request;

        String url = request.url.urlString;
        if (GrsManager.isGRSSchema(url)) {
            Logger.println(2, TAG, "request url is grs schema.");

            RequestMetrics metrics = interceptorChain.requestMetrics;
            // The origin URL is stored before resolution and the real URL after the request is
            // rebuilt, so the metrics hold both.
            metrics.setOriginUrl(url);
            String newUrl = GrsManager.getInstance().parseGrs(url);
            HttpRequest2.Builder builder = request.newBuilder();
            builder.url = new StringBody(newUrl);
            request = builder.build();
            Logger.println(2, TAG,
                    "origin url is grs schema and by intercepted,and now request is:%s", request.toString());
            metrics.setRealUrl(newUrl);
        }

        // Forwards the request, rebuilt or not, with the chain's existing call context.
        return interceptorChain.proceed(request, interceptorChain.callContext);
    }

}
