/*
 * Client that requests the agreement-service URL for the ROOT route once GRS initialisation
 * succeeds, and saves the returned URL as the grsUrlTms string preference.
 */
package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

public class GrsConfigFetcher extends GrsBaseClient {
  static class InstanceHolder {
    public static final GrsConfigFetcher INSTANCE = new GrsConfigFetcher();
  }

  public void queryAgreement(GrsCallback callback, boolean testFlag) {
    // When initGrs fails, nothing is requested and the callback is never called.
    if (!FileUtils.initGrs(this.context)) {
      return;
    }
    super.requestUrl("com.huawei.cloud.agreementservice", "ROOT", callback);
  }

  @Override
  public void requestGrsUrl(final GrsCallback mCallback) {
    if (!FileUtils.initGrs(this.context)) {
      return;
    }
    super.requestUrl("com.huawei.cloud.agreementservice", "ROOT", mCallback);
  }

  @Override
  public void saveGrsUrl(String grsUrlTms) {
    NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "default", "grsUrlTms", grsUrlTms);
  }

  @Override
  public long getLastSyncTime() {
    return 0L;
  }
}
