/*
 * Receives connectivity events from ConnectivityManager on behalf of a NetworkStartup. Five of the
 * six callbacks only call the superclass and log at debug level. onCapabilitiesChanged builds a
 * one-line summary of the network's capabilities and transports, stamped with the current time. It
 * stores that summary on the startup and then logs the stored value as health info.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.huawei.hvi.ability.util.network.NetworkStartup;

/**
 * 网络状态改变的回调
 */
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback
{
    public final NetworkStartup startup;

    public NetworkChangeCallback(NetworkStartup networkStartup)
    {
        startup = networkStartup;
    }

    @Override
    public void onAvailable(Network network)
    {
        super.onAvailable(network);
        LogHelper.debug("NetworkStartup", "onAvailable: " + network);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities)
    {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // isWifiCon reflects only the INTERNET capability, whatever the transport; VALIDATED means
        // the system has confirmed the connection actually reaches the internet.
        boolean isWifiCon = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validate = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Transports are checked independently, so more than one of these flags can be true for a
        // single network.
        boolean isCell = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        boolean isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean isBlue = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        StringBuilder builder = new StringBuilder();
        // The result looks like Network
        // callbackInfo:isWifiCon:true_validate:true_SDK_VERSION:<sdk>_isCell:false_isWifi:true_isBlue:false_lastModifyTime:<yyyyMMddHHmmss>,
        // with the time read from the current clock.
        builder.append("Network callbackInfo:")
                .append("isWifiCon:")
                .append(isWifiCon)
                .append("_validate:")
                .append(validate)
                .append("_SDK_VERSION:")
                .append(Build.VERSION.SDK_INT)
                .append("_isCell:")
                .append(isCell)
                .append("_isWifi:")
                .append(isWifi)
                .append("_isBlue:")
                .append(isBlue)
                .append("_lastModifyTime:")
                .append(DateUtils2.formatNow("yyyyMMddHHmmss"));
        // The summary is stored before logging, and the log reads it back from the startup, so the
        // log shows whatever value the startup holds after the set.
        NetworkStartup.setCallbackInfo(startup, builder.toString());
        LogHelper.logHealth("NetworkStartup", NetworkStartup.getCallbackInfo(startup));
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties)
    {
        super.onLinkPropertiesChanged(network, linkProperties);

        LogHelper.debug("NetworkStartup", "onLinkPropertiesChanged: " + network + "_link:" + linkProperties.toString());
    }

    @Override
    public void onLosing(Network network, int maxMsToLive)
    {
        super.onLosing(network, maxMsToLive);
        LogHelper.debug("NetworkStartup", "onLosing: " + network + "_" + maxMsToLive);
    }

    @Override
    public void onLost(Network network)
    {
        super.onLost(network);
        LogHelper.debug("NetworkStartup", "onLost: " + network);
    }

    @Override
    public void onUnavailable()
    {
        super.onUnavailable();
        LogHelper.debug("NetworkStartup", "onUnavailable");
    }
}
