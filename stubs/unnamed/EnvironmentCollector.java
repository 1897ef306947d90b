package unnamed;

import android.content.Context;
import android.util.Pair;

import com.huawei.openalliance.ad.beans.metadata.App;
import com.huawei.openalliance.ad.beans.metadata.Device;
import com.huawei.openalliance.ad.beans.metadata.Network;

/**
 * Stand-in for the ads SDK's collector of an ad request's surroundings: the app, the carrier, the network and the
 * device (EnvironmentInfoTask fills it).
 */
public class EnvironmentCollector {
    public final Context context;

    public App app;

    public Pair<Integer, Pair<String, String>> carrierInfo;

    public Network network;

    public Device device;

    public EnvironmentCollector(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setCarrierInfo(Pair<Integer, Pair<String, String>> carrierInfo) {
        this.carrierInfo = carrierInfo;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
