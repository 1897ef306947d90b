/*
 * Stores slogan records through AbstractDao's insert, query and delete helpers, behind one shared
 * instance. Records are looked up and removed by content id, listed by content id, or cleared in
 * bulk. One record can also be picked as the first valid slogan for a screen orientation whose url
 * names a non-empty local file.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.SloganRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SloganDao extends AbstractDao implements ClearableDao {

    public static final byte[] LOCK = new byte[0];

    public static SloganDao instance;

    public SloganDao(Context context) {
        super(context);
    }

    /**
     * LOCK guards creation, and only the first call's context is used; later contexts are ignored
     * once the instance exists.
     */
    public static SloganDao getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new SloganDao(context);
            }
            return instance;
        }
    }

    public void saveSlogan(SloganRecord sloganRecord) {
        insert(SloganRecord.class, sloganRecord.toContentValues(context));
    }

    public SloganRecord querySloganById(String contentId) {
        List<SloganRecord> sloganRecords = query(SloganRecord.class, null, WhereClause.CONTENT_BY_ID_WHERE,
                new String[]{contentId}, null, null);
        // Returns only the first matching record, or null when there is none.
        return sloganRecords.isEmpty() ? null : sloganRecords.get(0);
    }

    public void deleteById(String id) {
        delete(SloganRecord.class, WhereClause.CONTENT_BY_ID_WHERE, new String[]{id});
    }

    public List<String> getContentIds() {
        String[] columns = new String[]{"contentId"};
        List<SloganRecord> contentRecords = query(SloganRecord.class, columns, null,
                null, null, null);
        // Stays null rather than an empty list when the table has no rows, so callers must check
        // for null.
        List<String> contentIds = null;
        if (!contentRecords.isEmpty()) {
            contentIds = new ArrayList<>();
            for (SloganRecord res : contentRecords) {
                contentIds.add(res.getContentId());
            }
        }

        return contentIds;
    }

    @Override
    public void clearAll() {
        delete(SloganRecord.class, (WhereClause) null, (String[]) null);
    }

    public SloganRecord queryValidSlogan(int screeOri) {
        WhereClause whereClause = WhereClause.SLOGAN_LANDSCAPE_WHERE;
        // Orientation 1 selects the portrait clause; any other value uses landscape.
        if (1 == screeOri) {
            whereClause = WhereClause.SLOGAN_PORTRAIT_WHERE;
        }
        long currentTime = System.currentTimeMillis();
        // The current time fills both placeholders of the clause; rows come back in _id order, at
        // most 4.
        List<SloganRecord> sloganRecords = query(SloganRecord.class, null,
                whereClause, new String[]{String.valueOf(currentTime), String.valueOf(currentTime)},
                "_id asc", String.valueOf(4));
        for (SloganRecord record : sloganRecords) {
            String filePath = record.getUrl();
            File file = new File(filePath);
            // Returns the first record whose url names an existing non-empty file, and deletes by
            // content id each record before it that fails the check. With A (missing file) then B
            // (valid), A is deleted and B is returned. If none of the four passes, all four are
            // deleted and null is returned.
            if (file.exists() && file.length() > 0) {
                return record;
            } else {
                deleteById(record.getContentId());
            }
        }
        return null;
    }
}
