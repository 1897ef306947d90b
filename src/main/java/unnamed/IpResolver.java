package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Facts that the play statistics carry: the time, the network type, the DNS server, the app's
 * name and the system's version.
 */
public final class IpResolver {
    private IpResolver() {
    }

    public static String getCurrentTime() {
        // Local time with millisecond precision. The English locale keeps the digits ASCII, and a
        // new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }

    /**
     * "WIFI", "MOBILE" (the type name of the active network) or "" when none is connected.
     */
    public static String getNetType(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return "";
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getTypeName();
    }

    /**
     * The first DNS server of the active network, or "".
     */
    public static String getDnsIp(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return "";
        }
        Network network = manager.getActiveNetwork();
        // getActiveNetwork returns null when nothing is connected; both nulls lead to the empty
        // answer.
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        if (properties == null) {
            return "";
        }
        List<InetAddress> servers = properties.getDnsServers();
        // Only the first server is reported; an empty list gives "".
        return servers.isEmpty() ? "" : servers.get(0).getHostAddress();
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence; valueOf turns it into a plain String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static int getEmuiVersion() {
        return ArrayUtil.parseIntOrDefault(DeviceInfo3.getSystemProperty("ro.build.hw_emui_api_level"), 0);
    }

    /**
     * The address that the host of a play URL resolves to, or "" when it does not resolve.
     */
    public static String resolve(String url) {
        // A URL without a host returns "" before any lookup is made.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return "";
        }
        try {
            // This is a blocking DNS lookup, so keep it off the main thread. Only the first
            // address is returned.
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            LogUtil.w("SqmManager", "resolve failed: " + host);
            return "";
        }
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        if (context == null) {
            return null;
        }
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
