/*
 * Gathers the ad-loading environment into the collector. App, carrier, network and device info are
 * built from the collector's context and stored through its setters, in that order. The carrier
 * lookup runs once and serves twice: it is stored on the collector, and when includeCellInfo is
 * set and the lookup returned non-null, it also becomes a CellInfo added to the network before the
 * network is stored.
 */
package unnamed;

import android.util.Pair;

import com.huawei.openalliance.ad.beans.metadata.App;
import com.huawei.openalliance.ad.beans.metadata.CellInfo;
import com.huawei.openalliance.ad.beans.metadata.Device;
import com.huawei.openalliance.ad.beans.metadata.Network;

/**
 * 广告加载环境信息收集任务.
 *
 */
public class EnvironmentInfoTask implements Runnable {
    @Override
    public void run() {
        App app = new App(collector.context);
        collector.setApp(app);

        Pair<Integer, Pair<String, String>> carrierInfo = CarrierInfoUtils.getCarrierInfo(collector.context);
        collector.setCarrierInfo(carrierInfo);

        Network network = new Network(collector.context, false);

        if (this.includeCellInfo && carrierInfo != null) {
            CellInfo cellInfo = new CellInfo();
            cellInfo.setCarrierInfo(carrierInfo);
            network.getCellInfo().add(cellInfo);
        }
        collector.setNetwork(network);

        // includeCellInfo is passed on to Device as well, so one flag controls both the cell entry
        // and what Device collects.
        Device device = new Device(collector.context, includeCellInfo);
        collector.setDevice(device);
    }

    /**
     * 构造方法.
     *
     * @param collector 收集广告上下文环境的代理
     * @param includeCellInfo 是否需要收集运营商信息
     */
    public EnvironmentInfoTask(EnvironmentCollector collector, boolean includeCellInfo) {
        this.collector = collector;
        this.includeCellInfo = includeCellInfo;
    }

    public final EnvironmentCollector collector;

    public final boolean includeCellInfo;
}
