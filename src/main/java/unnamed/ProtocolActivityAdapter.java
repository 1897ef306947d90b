/*
 * Adapts an AgProtocolActivity to the ProtocolActivityBase type by holding it in a final field.
 */
package unnamed;

import com.huawei.openalliance.ad.activity.AgProtocolActivity;

public class ProtocolActivityAdapter extends ProtocolCallbacks.ProtocolActivityBase {

    public final AgProtocolActivity activity;

    public ProtocolActivityAdapter(AgProtocolActivity activity) {
        this.activity = activity;
    }

}
