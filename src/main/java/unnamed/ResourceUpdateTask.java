/*
 * Loads all content resources stored under key and stamps each with the time captured when the
 * task was constructed. It then writes the whole batch back in one updateResources call. When the
 * query result is empty by HashUtil.isEmpty, nothing is written.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentResource;

import java.util.List;

/**
 * 将指定键下的资源逐一更新后写回
 */
public class ResourceUpdateTask implements Runnable
{
    public final EventSink owner;
    public final String key; // 用于查询资源的键
    public final long createTime;

    public ResourceUpdateTask(EventSink owner, String key, long now) {
        this.owner = owner;
        this.key = key;
        this.createTime = now;
    }

    @Override
    public void run() {
        ContentRecordDaoImpl contentRecordHelper = ContentRecordDaoImpl.getInstance(owner.context);
        List<ContentResource> mContentResourceList = contentRecordHelper.queryResources(key);
        if (HashUtil.isEmpty(mContentResourceList)) {
            return;
        }
        for (ContentResource mContentResource : mContentResourceList) {
            // Using createTime instead of the current clock means a delayed run still records the
            // construction time.
            mContentResource.setUpdateTime(createTime);
        }
        contentRecordHelper.updateResources(mContentResourceList);
    }
}
