/*
 * Holds a named byte value with a timestamp. It is built either from arguments or from a database
 * cursor row, and toContentValues turns it back into column values. Byte arrays are cloned on the
 * way in, so later changes to the caller's array or the cursor's blob do not reach the record.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public final class CacheRecord {
    public final String name;
    public final long timestamp;
    public final byte[] value;

    public CacheRecord(String name, byte[] value, long timestamp) {
        this.name = name;
        // A null value throws NullPointerException here.
        this.value = (byte[]) value.clone();
        this.timestamp = timestamp;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", this.name);
        contentValues.put("value", this.value);
        contentValues.put("timestamp", Long.valueOf(this.timestamp));
        return contentValues;
    }

    /**
     * Columns are read by position, so the query must select name, value and timestamp in that
     * order; a null blob throws here.
     */
    public CacheRecord(Cursor cursor) {
        this.name = cursor.getString(0);
        this.value = (byte[]) cursor.getBlob(1).clone();
        this.timestamp = cursor.getLong(2);
    }
}
