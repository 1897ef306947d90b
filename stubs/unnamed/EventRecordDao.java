package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ClickEventRecord;
import com.huawei.openalliance.ad.db.bean.ImpEventRecord;

/**
 * Stand-in for the ads SDK's table of ad events waiting to be reported (impression and click records).
 */
public class EventRecordDao extends AbstractDao implements ClearableDao {
    private static EventRecordDao instance;

    private EventRecordDao(Context context) {
        super(context);
    }

    public static synchronized EventRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new EventRecordDao(context);
        }
        return instance;
    }

    @Override
    public void clearAll() {
        delete(ImpEventRecord.class, (WhereClause) null, (String[]) null);
        delete(ClickEventRecord.class, (WhereClause) null, (String[]) null);
    }
}
