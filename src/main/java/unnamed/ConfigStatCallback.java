/*
 * Sets the global stat-collection flag in AdCommonUtils from a server reply, falling back to the
 * default given at construction.
 */
package unnamed;

/**
 * 请求后台获取是否统计的回调
 */
public final class ConfigStatCallback implements ResponseCallback<String> {
    public final boolean defaultSetting;

    public ConfigStatCallback(boolean defaultSetting) {
        this.defaultSetting = defaultSetting;
    }
    /*
     * 根据后台返回值更新是否统计的标志，0表示不统计，1表示统计，其余保持默认值。
     */
    @Override
    public void onResponse(String str, ApiResponse2<String> apiResponse) {
        final String TAG = "ConfigUtil";
        // Starting from the default means a failed request or an unexpected value keeps it; e.g.
        // with default true, code 200 and data "0" give false, while data "2" leaves true.
        boolean needClctStatData = defaultSetting;
        if (apiResponse.code == 200) {
            HiAdLog.info(TAG, "request clctStatData  success");
            if (apiResponse.data.equals("0")) {
                needClctStatData = false;
            } else if (apiResponse.data.equals("1")) {
                needClctStatData = true;
            }
        } else {
            HiAdLog.info(TAG, "request clctDyncData failed");
        }

        // Written on every reply, success or not, so a failed request resets the flag to the
        // default.
        AdCommonUtils.collectStatData = needClctStatData;
    }
}
