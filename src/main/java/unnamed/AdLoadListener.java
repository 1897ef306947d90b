package unnamed;

import com.huawei.openalliance.ad.inter.data.IAd;

import java.util.List;
import java.util.Map;

/**
 * 广告加载监听器
 *
 */
public interface AdLoadListener<T extends IAd> {
    
    /**
     * 广告加载成功回调
     *
     * @param ads 按key分组的广告列表
     */
    void onAdsLoaded(Map<String, List<T>> ads);
    
    /**
     * 广告加载异常回调
     *
     * @param errorCode 错误代码
     */
    void onError(int errorCode);
}
