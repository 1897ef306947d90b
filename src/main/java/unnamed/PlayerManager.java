/*
 * Holds player-service state behind a binder: PlayerHolder objects by id, a queue of holders
 * awaiting release, player ids, and flags for binding, preload and download-library setup. The
 * constructor wires a ServiceHandler, a PlayerManagerDelegate used as the download callback, and a
 * RegistMediaPlayerImpl stub, each built around this manager. Static accessors let those helpers
 * read and set its fields. Holders are released either one per handler message through
 * dealReleaseMessage or all at once in releaseBinder. Both paths take releaseLock around
 * releaseList.
 */
package unnamed;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.huawei.ca.OTTCA;
import com.huawei.ott.eop.OTTEop;
import com.huawei.so.OTTPreload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerManager {
    /**
     * downloadLock serializes initDownloadLibrary, and releaseLock guards releaseList.
     */
    public static final Object instanceLock = new Object();
    public static final Object downloadLock = new Object();
    public static final Object binderLock = new Object();
    public static int nextPlayerId = 10000;
    public static final Object releaseLock = new Object();
    public Handler handler = null;
    /**
     * A ConcurrentHashMap lets releaseBinder iterate the holders while other threads add or remove
     * entries, without a ConcurrentModificationException.
     */
    public Map<Integer, PlayerHolder> holders = new ConcurrentHashMap();
    /**
     * The list is not thread-safe by itself. releaseBinder and dealReleaseMessage touch it only
     * inside synchronized (releaseLock).
     */
    public ArrayList<PlayerHolder> releaseList = new ArrayList();
    public ArrayList<Long> playerIds = new ArrayList();
    public RegistMediaPlayer.Stub registStub;
    public Context context = null;
    public boolean downloadLibraryInited = false;
    public boolean bound = false;
    public boolean preloadInited = false;
    public EopListener downloadCallback;
    public OTTPreload preload = null;

    public PlayerManager(Context context) {
        this.context = context;
        this.handler = new ServiceHandler(this);
        this.downloadCallback = new PlayerManagerDelegate(this);
        this.registStub = new RegistMediaPlayerImpl(this);
        ErrorLogger.printLog(1, "ServiceBinder", "new BinderConnector");
    }

    public static void dispatchReleaseMessage(PlayerManager manager, Message msg) {
        manager.dealReleaseMessage(msg);
    }

    public static boolean isBound(PlayerManager manager) {
        return manager.bound;
    }

    public static boolean isPreloadInited(PlayerManager manager) {
        return manager.preloadInited;
    }

    public static Context getContext(PlayerManager manager) {
        return manager.context;
    }

    public static Map getHolders(PlayerManager manager) {
        return manager.holders;
    }

    public static OTTPreload getPreload(PlayerManager manager) {
        return manager.preload;
    }

    public static ArrayList getPlayerIds(PlayerManager manager) {
        return manager.playerIds;
    }

    public static ArrayList getReleaseList(PlayerManager manager) {
        return manager.releaseList;
    }

    public static Handler getHandler(PlayerManager manager) {
        return manager.handler;
    }

    /**
     * Like the other set helpers, returns the value it just stored.
     */
    public static boolean setBound(PlayerManager manager, boolean bound) {
        manager.bound = bound;
        return bound;
    }

    public static boolean setPreloadInited(PlayerManager manager, boolean preloadInited) {
        manager.preloadInited = preloadInited;
        return preloadInited;
    }

    public static int requestInitDownloadLibrary(PlayerManager manager, DownloadParam downloadParam) {
        return manager.initDownloadLibrary(downloadParam);
    }

    public static boolean setDownloadLibraryInited(PlayerManager manager, boolean inited) {
        manager.downloadLibraryInited = inited;
        return inited;
    }

    public static OTTPreload setPreload(PlayerManager manager, OTTPreload preload) {
        manager.preload = preload;
        return preload;
    }

    /**
     * Releases every mapped holder and then drains any queued releases. It then empties the map
     * and runs prepare followed by initPlugins on the stub.
     */
    public void releaseBinder() {
        ErrorLogger.printLog(1, "ServiceBinder", "releaseBinder");
        for (PlayerHolder holder : this.holders.values()) {
            holder.releasePlayer();
        }
        ErrorLogger.printLog(1, "ServiceBinder", "asyncReleaseList");
        synchronized (releaseLock) {
            if (!this.releaseList.isEmpty()) {
                // Handler messages with what 100 are dropped while releaseLock is held, before the
                // queued holders are released and the list is cleared.
                this.handler.removeMessages(100);
                ErrorLogger.printLog(1, "ServiceBinder", "releaseBinder list size : " + this.releaseList.size());
                Iterator it = this.releaseList.iterator();
                while (it.hasNext()) {
                    ((PlayerHolder) it.next()).releasePlayer();
                }
                this.releaseList.clear();
            }
        }
        // The map is cleared only after both release loops, so it starts empty for holders
        // registered later.
        this.holders.clear();
        // A RemoteException from either call is logged at level 3 and swallowed, so releaseBinder
        // does not throw it. If prepare throws, initPlugins is skipped.
        try {
            ((RegistMediaPlayerImpl) this.registStub).prepare();
            ((RegistMediaPlayerImpl) this.registStub).initPlugins();
        } catch (RemoteException e) {
            ErrorLogger.printLog(3, "ServiceBinder", StringUtils2.newBuilder("releasePreload: ").append(e.getMessage()).toString());
        }
    }

    /**
     * Each message releases at most one holder, the oldest one at index 0.
     */
    public final void dealReleaseMessage(Message msg) {
        StringBuilder newBuilder = StringUtils2.newBuilder("dealReleaseMessage msg.what:");
        newBuilder.append(msg.what);
        newBuilder.append(", arg1:");
        StringUtils2.logAppended(newBuilder, msg.arg1, "ServiceBinder");
        PlayerHolder releaseListener = null;
        synchronized (releaseLock) {
            ErrorLogger.printLog(1, "ServiceBinder", "before release, size is " + this.releaseList.size());
            // An empty list is tolerated: the sizes are logged and nothing is released.
            if (!this.releaseList.isEmpty()) {
                releaseListener = (PlayerHolder) this.releaseList.remove(0);
            }
            ErrorLogger.printLog(1, "ServiceBinder", "releasePlayer finish, size: " + this.releaseList.size());
        }
        // The holder is taken out under the lock but released after the lock is dropped, so a slow
        // releasePlayer does not block threads that use releaseList.
        if (releaseListener != null) {
            releaseListener.releasePlayer();
        }
    }

    /**
     * Returns 0 if already initialized, -1 when OTTEop.init() is negative (flag stays false, so a
     * later call retries), 1 on first success.
     */
    public final int initDownloadLibrary(DownloadParam downloadParam) {
        // The check, the init call and the flag update all run under downloadLock, so two callers
        // never run OTTEop.init at the same time. Every call made after the flag is set returns 0.
        synchronized (downloadLock) {
            if (this.downloadLibraryInited) {
                return 0;
            }
            ErrorLogger.printLog(0, "ServiceBinder", "initDownloadLibrary");
            OTTCA.getVersion();
            if (OTTEop.init() < 0) {
                return -1;
            }
            ErrorLogger.printLog(0, "ServiceBinder", "initDownloadLibrary success");
            this.downloadLibraryInited = true;
            // The callback is registered only after a successful init.
            OTTEop.setCallback(this.downloadCallback);
            return 1;
        }
    }

    // Replaces every server entry that is not an IPv4 address with the Wi-Fi DNS server
    public static String replaceDns(PlayerManager manager, String str) {
        Context context = manager.context;
        // hostAddress keeps this initial value when there is no context or no DHCP info.
        String hostAddress = "";
        if (context != null) {
            DhcpInfo dhcpInfo = ((WifiManager) context.getSystemService("wifi")).getDhcpInfo();
            if (dhcpInfo != null) {
                // dns1 is used unless it is 0, in which case dns2 is used.
                // Formatter.formatIpAddress renders the int in dotted form.
                hostAddress = dhcpInfo.dns1 != 0 ? Formatter.formatIpAddress(dhcpInfo.dns1) : Formatter.formatIpAddress(dhcpInfo.dns2);
            }
        }
        // Null or empty input is returned unchanged, after the Wi-Fi lookup has already run.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        for (String str2 : str.split("\\),")) {
            // 44 is the code of ','. The entry is the text between the first and last comma. A
            // segment with fewer than two commas, or with nothing between them, passes through
            // untouched.
            int indexOf = str2.indexOf(44) + 1;
            int lastIndexOf = str2.lastIndexOf(44);
            if (indexOf > 0 && lastIndexOf > indexOf) {
                String defaultDns = str2.substring(indexOf, lastIndexOf);
                if (!defaultDns.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")) {
                    // String.replace swaps every occurrence of that text within the segment, not
                    // only the one between the commas.
                    str2 = str2.replace(defaultDns, hostAddress);
                }
            }
            builder.append(str2).append("),");
        }
        // Every segment got "),"  appended, so the last two characters are cut. A ")" that split
        // left on the final segment survives.
        return builder.substring(0, builder.length() - 2);
    }
}
