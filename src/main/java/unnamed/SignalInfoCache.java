/*
 * Keeps a process-wide history of signal-strength samples and adds one only when the current Wi-Fi
 * RSSI or mobile RSRP moves by more than 10 from the previous reading of that kind. accept is the
 * update entry point and takes the caller's start timestamp; once 60100 ms or more have passed
 * since it, a message with what 1000 goes to the handler, if one is set. getSignalsSince filters
 * the history by sample time.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SignalInfoCache extends ValueCallback2 {
    public static volatile SignalInfoCache instance = new SignalInfoCache();

    /**
     * Built with a limit of 16; getSignalsSince walks it as a LinkedList.
     */
    public LimitQueue<SignalRecord> signalHistory = new LimitQueue<>(16);

    /**
     * Both baselines start at -90, so a first reading of -75 differs by 15 and is recorded, while
     * -85 differs by 5 and is not.
     */
    public int lastRsrp = -90;

    public int lastRssi = -90;

    public Handler handler;

    public static SignalInfoCache getInstance() {
        return instance;
    }


    /* *
     * update signal info
     */
    @Override
    public void accept(Object param) {
        Long timeStamp = (Long) param;
        SignalInfo signalInfo;
        long now = System.currentTimeMillis();
        boolean isNeedUpdate = false;
        final int rssiDiffThreshold = 10;
        int reportSignal = 0;
        // Type 1 is read as Wi-Fi and types 2 to 4 as mobile; any other type records nothing.
        switch (NetworkUtil.getNetworkType(SdkUtils.getAppContext())) {
            case 1:
                reportSignal = NetworkUtil.getWifiRssi(SdkUtils.getAppContext());
                // A reading of 0 never triggers a sample, yet it still becomes the new baseline
                // below.
                if (reportSignal != 0 && Math.abs(reportSignal - lastRssi) > rssiDiffThreshold) {
                    isNeedUpdate = true;
                }
                lastRssi =reportSignal;
                break;
            case 2:
            case 3:
            case 4:
                reportSignal = NetworkUtil.getMobileRsrp(SdkUtils.getAppContext());
                if (reportSignal != 0 && Math.abs(reportSignal - lastRsrp) > rssiDiffThreshold) {
                    isNeedUpdate = true;
                }
                lastRsrp =reportSignal;
                break;
            default:
                break;
        }

        if (isNeedUpdate) {
            // The sample rereads both the Wi-Fi and the mobile strength, not only the one that
            // changed.
            signalInfo = createSample(now);
            signalHistory.add(signalInfo);
        } else {
            Logger.println(2, "SignalInfoCache", "is not need to update SignalInfoCache");

        }

        long interval = now - timeStamp;
        Logger.println(4, "SignalInfoCache", "now - timeStamp: " + interval);
        // A timestamp 61000 ms old gives an interval of 61000, so the message is sent; at 60000 ms
        // nothing is sent.
        if (interval >= 60100 && handler != null) {
            Message message = Message.obtain();
            message.what = 1000; 
            message.obj = true;
            handler.sendMessage(message);
        }
    }

    /* *
     * get signal info, base on signalTimeStamp
     */
    public List<SignalRecord> getSignalsSince(long timeStamp) {
        List<SignalRecord> signals = new ArrayList<>();
        LinkedList history = signalHistory;
        if (history == null) {
            return signals;
        }

        for (SignalInfo signal : (LinkedList<SignalInfo>) history) {
            if (signal.signalTimeStamp >= timeStamp) {
                signals.add(signal);
            }
        }
        return signals;
    }

    /* *
     * create a signal sample for the current time
     */
    public SignalRecord createCurrentSample(boolean wifiConnected) {
        return createSample(System.currentTimeMillis());
    }

    public SignalInfo createSample(long timeStamp) {
        SignalInfo signalInfo = new SignalInfo();
        signalInfo.wifiSignalStrength = NetworkUtil.getWifiRssi(SdkUtils.getAppContext());
        signalInfo.mobileSignalStrength = NetworkUtil.getMobileRsrp(SdkUtils.getAppContext());
        signalInfo.signalTimeStamp = timeStamp;
        return signalInfo;
    }
}
