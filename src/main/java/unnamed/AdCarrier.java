package unnamed;

import com.huawei.openalliance.ad.inter.data.IAd;

/**
 * 广告组件
 */
public interface AdCarrier extends AdComponent {

    /**
     * 是否准备完毕
     *
     * @return true，准备完毕
     */
    boolean isReady();

    /**
     * 获取广告信息
     *
     * @return 广告信息
     */
    IAd getAd();
}
