package unnamed;

import com.huawei.openalliance.ad.inter.data.IAd;

/**
 * 广告包装
 */
public interface AdWrapper extends IAd {

}
