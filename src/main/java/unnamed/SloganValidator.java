/*
 * Decides whether a cached slogan file is usable: it must pass a size check against the creative
 * type's cache limit and then be copied successfully.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.SloganRecord;

import java.util.concurrent.Callable;

/**
 * 检查广告语是否有效
 *
 */
public class SloganValidator implements Callable {
    public final SloganManager manager;
    
    public final SloganRecord record;
    
    /**
     * 构造函数
     *
     * @param manager 广告语管理器
     * @param record 待检查的广告语记录
     */
    public SloganValidator(SloganManager manager, SloganRecord record) {
        this.manager = manager;
        this.record = record;
    }
    
    /**
     * 检查广告语记录
     *
     * @return 广告语是否有效
     */
    @Override
    public Object call() {
        boolean ret = false;
        // A null record is reported as invalid.
        if (record != null) {
            // The configured limit is in KB and is multiplied by 1024, so 200 becomes 204800
            // bytes; the copy is tried only when that check passes.
            String sloganUrl = record.getUrl();
            // 缓存上限以KB配置
            ret = TextUtil.isValidFile(sloganUrl, ((SdkConfigStore) manager.contentRecordStore)
                    .getCacheSize(record.getCreativeType()) * 1024L)
                    && TextUtil.copyFile(record.getUrl(), record.getSha256());
        }
        return ret;
    }
}
