package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.huawei.discover.feed.news.dao.DataProvider;

/**
 * The channels table of DataProvider.
 */
public final class ChannelOrderDao {
    private ChannelOrderDao() {
    }

    /**
     * The stored row of the channel, or null when there is none.
     */
    public static ChannelOrderEntity query(Context context, int channelId) {
        // A null context gives null, the same result as a missing row.
        if (context == null) {
            return null;
        }
        // try-with-resources closes the cursor after the row is read. Only the first matching row
        // is used.
        try (Cursor cursor = context.getContentResolver().query(DataProvider.CHANNEL_TABLE_URI, null,
                "channelID=?", new String[]{String.valueOf(channelId)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ChannelOrderEntity.fromCursor(cursor);
            }
        }
        return null;
    }
}
