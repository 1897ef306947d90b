package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.beans.server.AdContentRsp;

/**
 * Stand-in for the ads SDK's ad request sender: asks for the ads of a request's slots.
 */
public interface PublisherInterface {
    AdContentRsp requestAd(Context context, AdSlotParam slotParam);
}
