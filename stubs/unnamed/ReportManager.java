package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the download SDK's report manager: the ad record of each download session, and the reporter of
 * the sessions' events.
 */
public class ReportManager {
    public final AdEventReporter adReporter;

    private final Map<String, ContentRecord> records = new ConcurrentHashMap<>();

    public ReportManager(Context context) {
        this.adReporter = new AdEventReporter(context);
    }

    public void register(DownloadSession session, ContentRecord record) {
        records.put(session.getSessionId(), record);
    }

    public ContentRecord getRecord(DownloadSession session) {
        return session == null ? null : records.get(session.getSessionId());
    }
}
