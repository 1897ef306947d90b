package unnamed;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

/**
 * Stand-in for the routing SDK's client instance of one base info; the full one starts the SDK.
 */
public class GrsInstance {
    public final GrsBaseInfo comparer;

    public GrsInstance(GrsBaseInfo info) {
        comparer = info;
    }

    public GrsInstance(Context context, GrsBaseInfo info) {
        this(info);
        GrsApi.grsSdkInit(context);
    }
}
