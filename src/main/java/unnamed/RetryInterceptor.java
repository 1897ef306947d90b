/*
 * Interceptor that sends a request down the chain and retries on I/O failure until it succeeds,
 * the retry budget or network check refuses, or the call is canceled. Each attempt creates a new
 * call and records metrics. Before the outcome is reported, the call's network probe result is
 * tagged with the DNS source used for the URL.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.Utils;

import java.io.IOException;

public class RetryInterceptor implements Interceptor
{
    /**
     * The count lives on the interceptor rather than on one intercept call, so attempts already
     * made count against later ones.
     */
    public int retryCount = 0;
    
    public Call currentCall;

    public volatile boolean canceled;

    @Override
    public HttpResponse intercept(Chain chain) throws IOException
    {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestMetrics mMetrics = realChain.mRequestMetrics;
        HttpRequest httpRequest = realChain.mHttpRequest;
        HttpRequest2 mHttpRequest1 = realChain.mHttpRequest1;
        String url = mHttpRequest1.body.getUrl();
        while (!isCanceled())
        {
            // A new call is made per attempt; the loop condition checks cancellation against the
            // previous attempt's call.
            currentCall = httpRequest.createTask(mHttpRequest1).getCall();
            long currentTime = Utils.getCurrentTime(true);
            try
            {
                mMetrics.onCallStart(mHttpRequest1, currentCall);
                HttpResponse httpResponse = realChain.proceed(mHttpRequest1, currentCall);
                mMetrics.onResponse(httpResponse);
                reportDnsSource(url);
                DnsUtil.doResponse(currentTime, url, Integer.valueOf(httpResponse.code));
                return httpResponse;
            }
            catch (IOException e)
            {
                reportDnsSource(url);
                DnsUtil.doResponse(currentTime, url, e);
                mMetrics.onFailure(e);
                Logger.w("RetryInterceptor", "intercept IOException, retry " + retryCount
                        + "code = " + SdkUtils.getErrorCode(e), e);
                int maxRetry = mHttpRequest1.timeoutConfig.maxRetryCount;
                // Retry only while attempts remain and the network may be used
                boolean shouldRetry =
                        maxRetry > 0 && retryCount < maxRetry && (httpRequest.retryWithoutNetwork || NetworkUtil.isNetworkAvailable(SdkUtils.getUtilContext()));
                // With maxRetry 2, failures at counts 0 and 1 retry and the third failure, at
                // count 2, is rethrown, so at most three attempts are made; maxRetry 0 never
                // retries.
                if (!shouldRetry)
                {
                    throw e;
                }
                retryCount++;
            }
        }
        // Reached only when cancellation stops the loop before a response or a rethrown error.
        throw new IOException("Canceled");
    }

    public boolean isCanceled()
    {
        return canceled || (currentCall != null && currentCall.isCanceled());
    }

    public final void reportDnsSource(String url)
    {
        SessionInfo sessionInfo = currentCall.getSessionInfo();
        if (sessionInfo == null)
        {
            return;
        }
        SessionInfo.Meta meta = sessionInfo.getMeta();
        if (meta instanceof NetworkProbeResult)
        {
            NetworkProbeResult result = (NetworkProbeResult) meta;
            DnsResult vp = DnsCache.getInstance().lookup(url);
            // A URL missing from the DNS cache counts as source 4, which falls to LocalDns.
            int dnsSource = null == vp ? 4 : vp.source;
            String dnsSourceRet;
            // 7 marks addresses from HttpDns, 5 from DNKeeper
            switch (dnsSource)
            {
                case 7:
                    dnsSourceRet = "HttpDns";
                    break;
                case 5:
                    dnsSourceRet = "DNKeeper";
                    break;
                default:
                    dnsSourceRet = "LocalDns";
                    break;
            }
            result.ipAddress = dnsSourceRet;
        }
    }
}
