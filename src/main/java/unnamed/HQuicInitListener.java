/*
 * HQUIC init callback whose constructor ignores the given config.
 */
package unnamed;

import com.huawei.hms.hquic.HQUICManager;

public class HQuicInitListener implements HQUICManager.HQUICInitCallback {
    public HQuicInitListener(HQuicConfig cfg) {
    }
}
