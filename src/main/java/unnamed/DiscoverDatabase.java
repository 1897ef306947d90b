/*
 * Manages one SQLite file, discover.db at schema version 1, holding a universalInfo table of
 * name-keyed records, each with a value blob and a timestamp. A single shared instance comes from
 * a double-checked getInstance. replaceUniversalInfo inserts or overwrites a row by name, and
 * queryUniversalInfo reads at most one row back as a CacheRecord. Each call opens the database and
 * closes it when done. SQL errors are logged and reported as false or null rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DiscoverDatabase extends SQLiteOpenHelper {
    private static final String[] CACHE_TABLE_COLUMNS = {"name", "value", "timestamp"};
    private static final String TAG = "DatabaseManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built helper.
     */
    public static volatile DiscoverDatabase instance;

    public DiscoverDatabase(Context context) {
        super(context, "discover.db", null, 1);
        Logger2.info(TAG, "create databaseManager!");
    }

    public static DiscoverDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DiscoverDatabase.class) {
                if (instance == null) {
                    instance = new DiscoverDatabase(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase cache) {
        Logger2.info(TAG, "onCreate");
        try {
            cache.execSQL("CREATE TABLE IF NOT EXISTS universalInfo(name TEXT,value BLOB,timestamp INTEGER,PRIMARY KEY(name))");
        } catch (SQLException e) {
            Logger2.error(TAG, "onCreate table Error");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase cache, int i, int i2) {
        // The version is fixed at 1, so there is nothing here to migrate.
        Logger2.info(TAG, "onUpgrade");
    }

    public boolean replaceUniversalInfo(CacheRecord cacheRecord) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            boolean z = false;
            try {
                // replace returns the new row id, or -1 on failure, so an id of 5 gives true and
                // -1 gives false. Because name is the primary key, a row with the same name is
                // overwritten.
                if (writableDatabase.replace("universalInfo", (String) null, cacheRecord.toContentValues()) >= 0) {
                    z = true;
                }
                return z;
            } finally {
                if (writableDatabase != null) {
                    writableDatabase.close();
                }
            }
        } catch (SQLException e) {
            Logger2.error(TAG, "replaceUniversalInfo failed.");
            return false;
        }
    }

    public CacheRecord queryUniversalInfo(String str) {
        CacheRecord cacheRecord = null;
        try (SQLiteDatabase readableDatabase = getReadableDatabase()) {
            // str is used as the raw WHERE clause with no bound arguments, and null selects every
            // row.
            try (Cursor query = readableDatabase.query("universalInfo", null, str, null, null, null, null)) {
                // Only a single match is accepted. Zero rows fail moveToLast and two or more fail
                // the count check, and both cases leave the result null.
                if (query != null && query.getCount() <= 1 && query.moveToLast()) {
                    try {
                        cacheRecord = new CacheRecord(query);
                    } catch (CursorIndexOutOfBoundsException e) {
                        Logger2.error("UniversalInfoTable", "CursorIndexOutOfBoundsException.");
                    }
                }
            }
        } catch (SQLException e) {
            Logger2.error(TAG, "queryTab failed.");
        }
        return cacheRecord;
    }
}
