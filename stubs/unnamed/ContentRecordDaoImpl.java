package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.db.bean.ContentResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's content record store: keeps the records in memory, in the order they
 * came, each with the time it was cached; a query answers a slot's records of an ad type that
 * were cached within the cache duration and have not ended; it also keeps the ads' resource
 * records (pictures, videos) by key. One store per app (getInstance; the
 * tree also calls it ContentRecordStore).
 */
public class ContentRecordDaoImpl implements ContentRecordDao {
    private static ContentRecordDaoImpl instance;

    public static synchronized ContentRecordDaoImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ContentRecordDaoImpl();
        }
        return instance;
    }

    private static final class Entry {
        final ContentRecord record;

        final long cachedAt;

        Entry(ContentRecord record, long cachedAt) {
            this.record = record;
            this.cachedAt = cachedAt;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    private final List<ContentResource> resources = new ArrayList<>();

    @Override
    public synchronized void insertContent(ContentRecord record) {
        if (record != null) {
            entries.add(new Entry(record, SystemClock.elapsedRealtime()));
        }
    }

    public synchronized List<ContentRecord> queryContents(String slotId, int adType, long cacheDuration) {
        long now = SystemClock.elapsedRealtime();
        long wallNow = System.currentTimeMillis();
        List<ContentRecord> result = new ArrayList<>();
        for (Entry entry : entries) {
            ContentRecord record = entry.record;
            if (TextUtils.equals(slotId, record.getSlotId()) && record.getAdType() == adType
                    && now - entry.cachedAt <= cacheDuration
                    && (record.getEndTime() <= 0 || record.getEndTime() > wallNow)) {
                result.add(record);
            }
        }
        return result;
    }

    /**
     * Drops the records of a show id.
     */
    public synchronized void remove(String showId) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(showId, entries.get(i).record.getShowId())) {
                entries.remove(i);
            }
        }
    }

    public synchronized void insertResource(ContentResource resource) {
        if (resource != null) {
            resources.add(resource);
        }
    }

    public synchronized List<ContentResource> queryResources(String key) {
        List<ContentResource> result = new ArrayList<>();
        for (ContentResource resource : resources) {
            if (TextUtils.equals(key, resource.getKey())) {
                result.add(resource);
            }
        }
        return result;
    }

    /**
     * Keeps the given resource records (a record already kept is replaced by itself).
     */
    public synchronized void updateResources(List<ContentResource> updated) {
        if (updated == null) {
            return;
        }
        for (ContentResource resource : updated) {
            if (!resources.contains(resource)) {
                resources.add(resource);
            }
        }
    }

    /**
     * Drops every content record and resource record.
     */
    public synchronized void clearAll() {
        entries.clear();
        resources.clear();
    }
}
