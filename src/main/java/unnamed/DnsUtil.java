/*
 * Decides which resolution source each host uses and resolves hosts through it. resolveHost reads
 * the host's source record from the DnsCache singleton, uses the in-memory cache unless it is
 * expired or the source skips it, otherwise asks ResolverRegistry, and falls back to the system
 * resolver. doResponse runs after a request and maps its exception or status code to an error
 * code. On an error it advances the url's source record and marks the saved ip record; on success
 * it clears the error. Source records written by doResponse therefore steer the next resolveHost
 * call for the same key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.Utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.Dns;

/**
 * Dns Util
 */
public class DnsUtil {
    private static final String TAG = "DnsUtil";

    /**
     * Returned by getDefaultTimeout; being public and non-final, it can be reassigned from any
     * code.
     */
    public static int defaultTimeout = 10000;

    /**
     * handle dns resolve exception
     *
     * @param mSwitchTime Request switchTime
     * @param url Requested url
     * @param result IOException or response code
     */
    public static <T> void doResponse(long mSwitchTime, String url, T result) {
        Logger.println(Log.VERBOSE, TAG, "enter DnsUtil.doRespone");
        DnsCache dnsCache = DnsCache.getInstance();
        // Nothing is recorded unless the cache has a config and is enabled.
        if (dnsCache.config == null || !dnsCache.enabled) {
            return;
        }
        if (TextUtils.isEmpty(url) || result == null) {
            Logger.println(Log.WARN, TAG, "invalid parameter");
            return;
        }

        DnsKeeper dnsKeeper = DnsCache.getInstance().dnsKeeper;
        // Stays 0 for success and for any result not matched below, including other IOException
        // types; a 0 skips the source switch and leads to clearError at the end.
        int errorCode = 0;
        if (result instanceof IOException) {
            IOException e = (IOException) result;
            // The SSL subclasses are tested before SSLException itself, so an
            // SSLHandshakeException yields 14 and only other SSLException types fall through to
            // 10.
            if (e instanceof PortUnreachableException) {
                errorCode = 2;
            } else if (e instanceof ConnectException || e instanceof HttpRetryException) {
                errorCode = 3;
            } else if (e instanceof SocketTimeoutException) {
                errorCode = 4;
            } else if (e instanceof UnknownHostException) {
                errorCode = 5;
            } else if (e instanceof NoRouteToHostException) {
                errorCode = 6;
            } else if (e instanceof UnknownServiceException) {
                errorCode = 7;
            } else if (e instanceof ProtocolException) {
                errorCode = 9;
            } else if (e instanceof SSLKeyException) {
                errorCode = 11;
            } else if (e instanceof SSLPeerUnverifiedException) {
                errorCode = 12;
            } else if (e instanceof SSLProtocolException) {
                errorCode = 13;
            } else if (e instanceof SSLHandshakeException) {
                errorCode = 14;
            } else if (e instanceof SSLException) {
                errorCode = 10;
            }
        } else if (result instanceof Integer) {
            // An Integer result counts as an error only when it equals 404; any other status code
            // leaves errorCode at 0.
            if (((Integer) result).intValue() == 404) {
                errorCode = 8;
            }
        }

        // Get resolve source of current url
        int resolveSource = 4;
        // Captured before any switch, so the statistics removal at the end acts on the source the
        // failed request used, not on the new one.
        ResolveSource record = DnsCache.getInstance().getSourceRecord(url);
        if (record != null) {
            resolveSource = record.source;
        }

        // Make decision of switch resolve source
        if (dnsKeeper != null && errorCode != 0 && !TextUtils.isEmpty(url)) {
            record = DnsCache.getInstance().getSourceRecord(url);
            boolean switchedLater = false;
            if (record == null) {
                record = new ResolveSource();
            } else if (record.switchTime > mSwitchTime) {
                switchedLater = true;  // Another request(which was occurred after this one) stated a switch
            }

            if (!switchedLater) {
                int originResolveSource;
                ResolveSource latestRecord = DnsCache.getInstance().getSourceRecord(url);
                if (latestRecord == null) {
                    originResolveSource = 4;
                } else {
                    originResolveSource = latestRecord.source;
                }

                int newResolveSource = 4;
                // Source steps: 4 or 8 go to 5; 5 goes to 7 when switching is enabled, and to 6
                // when UpgradeConfig.currentRetry is 1, which wins over 7; 7 goes to 8; any other
                // value resets to 4. For example a record at 7 becomes 8, and a further error
                // moves it on to 5.
                switch (originResolveSource) {
                    case 4:
                    case 8:
                        newResolveSource = 5;
                        break;

                    case 5:
                        if (DnsCache.getInstance().switchEnabled) {
                            newResolveSource = 7;
                        }
                        if (UpgradeConfig.currentRetry == 1) {
                            newResolveSource = 6;
                        }
                        break;

                    case 7:
                        newResolveSource = 8;
                        break;

                    default:
                        break;
                }

                record.source = newResolveSource;
                // Stamping the switch time is what lets later calls carrying an older mSwitchTime
                // see switchedLater and skip.
                record.switchTime = Utils.getCurrentTime(true);
                DnsCache.getInstance().putSourceRecord(url, record);

                Logger.println(Log.VERBOSE, TAG, "Switch resolve source, from: %s, to: %s", originResolveSource,
                        record.source);
            }
        }

        if (errorCode != 0) {
            // Every mapped error notifies NetworkChangeNotifier with the url, even when no
            // DnsKeeper is set.
            NetworkChangeNotifier.notifyError(url);
            if (dnsKeeper != null) {
                if (resolveSource == 5) {
                    DefaultDnsKeeper defaultDnsKeeper = (DefaultDnsKeeper) dnsKeeper;
                    // Statistics for the url are dropped only when the failed request used source
                    // 5.
                    DnsStatistics.instance.remove(url);
                }

                DnsCache.IpRecord ipRecord = DnsCache.getInstance().getIpRecord(url);
                if (ipRecord != null) {
                    // Storing the code on the cached ip record ties the failure to the first
                    // address resolveHost saved for that key.
                    ipRecord.errorCode = errorCode;
                }
            }
        } else {
            // A non-error result clears any earlier error recorded for the url.
            DnsCache.getInstance().clearError(url);
        }
    }

    public static int getDefaultTimeout() {
        return defaultTimeout;
    }

    /**
     * Builds a dns result from resolved addresses
     *
     * @param ipAddress ipAddress
     * @return build result
     */
    public static DnsResult buildResult(InetAddress[] ipAddress) {
        // Each address becomes an entry with ttl from UpgradeConfig.timeoutMillis and type A for
        // IPv4 or AAAA otherwise; a null or empty array gives a result with an empty list.
        DnsResult result = new DnsResult();
        if (ipAddress != null && ipAddress.length > 0) {
            for (InetAddress inetAddress : ipAddress) {
                DnsResult.Address.AddressBuilder builder = new DnsResult.Address.AddressBuilder();
                builder.ttl = UpgradeConfig.timeoutMillis;
                builder.value = inetAddress.getHostAddress();
                builder.type = inetAddress instanceof Inet4Address ? "A" : "AAAA";
                DnsResult.Address address = builder.build();
                result.addressList.add(address);
            }
        }
        return result;
    }

    /**
     * resolveHost
     *
     * @param host host
     * @return List
     * @throws UnknownHostException UnknownHostException
     */
    public static List<InetAddress> resolveHost(String host) throws UnknownHostException {
        List<InetAddress> ipList = new ArrayList<>();
        // An empty host returns an empty list without touching the cache or the system resolver.
        if (TextUtils.isEmpty(host)) {
            return ipList;
        }

        // Get resolve source of current url
        DnsResult mAddress = null;
        int resolveSource = 4;
        ResolveSource record = DnsCache.getInstance().getSourceRecord(host);
        if (record != null) {
            resolveSource = record.source;
        }
        Logger.println(Log.INFO, TAG, host + " dns resolve source is:" + resolveSource);

        // Get address info from memory cache
        if (resolveSource != 7) {
            // Source 7 bypasses the memory cache, so the host always goes to ResolverRegistry.
            mAddress = NetworkChangeNotifier.cache.getRecord(host);
        }

        // Check whether address info is available or not
        boolean isExpired = false;
        Logger.println(Log.VERBOSE, TAG, "Memory Cache host:" + host);
        if (mAddress != null) {
            long memoryCachePriority = System.currentTimeMillis();
            isExpired = true;

            // The record is fresh if any address's elapsed time lies strictly between minus ttl
            // and ttl; with ttl 10000, a record created 3000 earlier is fresh and one created
            // 12000 earlier is expired. The lower bound also accepts a createTime slightly in the
            // future.
            for (DnsResult.Address ipAddress : mAddress.addressList) {
                long elapsed = memoryCachePriority - mAddress.createTime;
                if (-ipAddress.ttl < elapsed && elapsed < ipAddress.ttl) {
                    isExpired = false;
                    break;
                }
            }
        } else {
            // If there is no address info, the process need go on to get address info
            isExpired = true;
        }

        // If there is no address info, or address is relatively old, get address info from HttpDNS or LocalDNS
        if (isExpired) {
            Logger.println(Log.VERBOSE, TAG, "LocalDNS or DNKeeper or HttpDNS host: " + host);
            DnsCache.getInstance().setSource(host, 0);
            mAddress = ResolverRegistry.resolve(host, resolveSource);
        } else {
            Logger.println(Log.VERBOSE, TAG, "Memory Cache host:" + host);
            DnsCache.getInstance().setSource(host, 1);

            // With source 4, a cache hit also asks ResolverRegistry to refresh the host under the
            // dns_lazy_update key, while the cached addresses are still used below.
            if (resolveSource == 4) {
                ResolverRegistry.update(host, "dns_lazy_update");
            }
        }

        if (!isResultEmpty(mAddress)) {
            // Collect the ip values of the result
            List<DnsResult.Address> list = mAddress.addressList;
            List<String> ipv4List = new ArrayList<>(list.size());
            for (DnsResult.Address ipAddress : list) {
                ipv4List.add(ipAddress.value);
            }

            // Remove duplicate data while preserving ordering
            Set<String> hashSet = new LinkedHashSet<>(ipv4List.size());
            // For example values [a, b, a] become [a, b], keeping the order of first occurrence.
            hashSet.addAll(ipv4List);
            ipv4List.clear();
            ipv4List.addAll(hashSet);

            // Save ip address
            Logger.println(Log.VERBOSE, TAG, "Compound ips of %s:" + ipv4List, host);
            // Only the first unique address is saved as the host's ip record, which doResponse
            // later marks with an error code.
            if (ipv4List.size() > 0) {
                DnsCache.IpRecord ipRecord = new DnsCache.IpRecord();
                ipRecord.address = ipv4List.get(0);
                DnsCache.getInstance().putIpRecord(host, ipRecord);
            }

            // Convert ip list to InetAddress list
            List<InetAddress> newList = convertAddress(ipv4List);
            // If every value failed to convert, control falls through to the system resolver.
            if (!newList.isEmpty()) {
                return newList;
            }
        }

        // Get dns info from system, if there is no address info from HttpDNS and LocalDNS
        DnsCache.getInstance().setSource(host, 0);
        // The system lookup is the last resort and throws UnknownHostException when it cannot
        // resolve the host.
        return Dns.SYSTEM.lookup(host);
    }

    /**
     * Values that InetAddress.getByName rejects are logged and skipped, so the list may be shorter
     * than the input or empty; null or empty input gives an empty list.
     */
    private static List<InetAddress> convertAddress(List<String> address) {
        List<InetAddress> list = new ArrayList<>();
        if (address != null && !address.isEmpty()) {
            list = new ArrayList<>(address.size());
            for (String specifyAddress : address) {
                try {
                    InetAddress inetAddress = InetAddress.getByName(specifyAddress);
                    list.add(inetAddress);
                } catch (UnknownHostException e) {
                    Logger.println(Log.WARN, TAG, "convertAddress failed, ip:" + specifyAddress);
                }
            }
        }
        return list;
    }

    public static boolean isResultEmpty(DnsResult result) {
        return result == null || result.addressList.isEmpty();
    }
}
