/*
 * Resolves host names for OkHttp through DnsUtil first, falling back to the system resolver when
 * that yields nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class RcDnsResolver implements Dns {
    public List<InetAddress> lookup(String domain) throws UnknownHostException {
        if (TextUtils.isEmpty(domain)) {
            throw new UnknownHostException("hostname == null");
        }
        List<InetAddress> addresses = null;
        try {
            addresses = DnsUtil.resolveHost(domain);
        } catch (UnknownHostException e) {
            // An UnknownHostException from DnsUtil propagates without fallback; any other failure
            // is logged and treated as no result.
            throw e;
        } catch (Throwable e2) {
            Logger.e("RCDns", "may be error", e2);
        }
        if (addresses != null && !addresses.isEmpty()) {
            return addresses;
        }
        DnsCache.getInstance().setSource(domain, 0);
        return Dns.SYSTEM.lookup(domain);
    }

    public void setTimeout(int timeout) {
        // Only values from 1 to 15000 inclusive are stored; any other value keeps the previous
        // default.
        if (timeout > 0 && timeout <= 15000) {
            DnsUtil.defaultTimeout = timeout;
        }
    }
}
