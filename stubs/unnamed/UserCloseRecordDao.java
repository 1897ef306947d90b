package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.UserCloseRecord;

import java.util.List;

/**
 * Stand-in for the ads SDK's table of the user's ad closes (UserCloseRecord), by time.
 */
public class UserCloseRecordDao extends AbstractDao {
    private static UserCloseRecordDao instance;

    private UserCloseRecordDao(Context context) {
        super(context);
    }

    public static synchronized UserCloseRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserCloseRecordDao(context);
        }
        return instance;
    }

    public void insert(UserCloseRecord record) {
        insert(UserCloseRecord.class, record.toContentValues(context));
    }

    public void deleteOlderThan(long time) {
        delete(UserCloseRecord.class, WhereClause.CLOSE_RECORD_BEFORE_WHERE, new String[]{String.valueOf(time)});
    }

    public List<UserCloseRecord> queryBetween(long start, long end) {
        return query(UserCloseRecord.class, null, WhereClause.CLOSE_RECORD_BETWEEN_WHERE,
                new String[]{String.valueOf(start), String.valueOf(end)}, null, null);
    }
}
