package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the ads SDK's table access: one SQLite database ("hiad_sdk.db"), one table per record class with a
 * column per field (BaseRecord), made when first used.
 */
public abstract class AbstractDao {
    private static final Object DB_LOCK = new Object();

    private static SQLiteOpenHelper helper;

    private static final Set<String> TABLES = new HashSet<>();

    public final Context context;

    protected AbstractDao(Context context) {
        this.context = context.getApplicationContext();
        synchronized (DB_LOCK) {
            if (helper == null) {
                helper = new SQLiteOpenHelper(this.context, "hiad_sdk.db", null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
        }
    }

    private SQLiteDatabase open(Class<? extends BaseRecord> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        synchronized (TABLES) {
            if (TABLES.add(type.getSimpleName())) {
                db.execSQL(BaseRecord.createTableSql(type));
            }
        }
        return db;
    }

    public void insert(Class<? extends BaseRecord> type, ContentValues values) {
        open(type).insert(type.getSimpleName(), null, values);
    }

    public <T extends BaseRecord> List<T> query(Class<T> type, String[] columns, WhereClause where, String[] args,
            String orderBy, String limit) {
        List<T> records = new ArrayList<>();
        try (Cursor cursor = open(type).query(type.getSimpleName(), columns, where == null ? null : where.selection, args,
                null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                records.add(BaseRecord.fromCursor(type, cursor, context));
            }
        }
        return records;
    }

    public void delete(Class<? extends BaseRecord> type, WhereClause where, String[] args) {
        open(type).delete(type.getSimpleName(), where == null ? null : where.selection, args);
    }
}
