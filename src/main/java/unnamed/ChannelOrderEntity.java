/*
 * Converts a channel subscription between the ChannelOrder bean, a cursor row and ContentValues
 * for writing. All three use the same four column names: channelID, displayOrder, source and
 * columns.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.huawei.discover.feed.news.service.bean.ChannelOrder;

/**
 * A row of the channels table: a subscribed channel, its order and source, and its columns as
 * JSON.
 */
public class ChannelOrderEntity {
    public int channelID;

    public int displayOrder;

    public int source;

    public String columns;

    public static ChannelOrderEntity fromChannelOrder(ChannelOrder order) {
        if (order == null) {
            return null;
        }
        ChannelOrderEntity entity = new ChannelOrderEntity();
        entity.channelID = order.getId();
        entity.displayOrder = order.getDisplayOrder();
        entity.source = order.getSource();
        // The column list is stored as a Gson JSON string. A null list stays null and is not
        // serialized.
        entity.columns = order.getColumns() == null ? null : new Gson().toJson(order.getColumns());
        return entity;
    }

    public static ChannelOrderEntity fromCursor(Cursor cursor) {
        ChannelOrderEntity entity = new ChannelOrderEntity();
        // The cursor is read at its current position and must have all four columns.
        // ChannelOrderDao.query moves it to the first row before calling this.
        entity.channelID = cursor.getInt(cursor.getColumnIndex("channelID"));
        entity.displayOrder = cursor.getInt(cursor.getColumnIndex("displayOrder"));
        entity.source = cursor.getInt(cursor.getColumnIndex("source"));
        entity.columns = cursor.getString(cursor.getColumnIndex("columns"));
        return entity;
    }

    public static ContentValues toContentValues(ChannelOrderEntity entity) {
        // A null entity gives null rather than empty values, so callers must check before
        // inserting.
        if (entity == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("channelID", entity.channelID);
        values.put("displayOrder", entity.displayOrder);
        values.put("source", entity.source);
        values.put("columns", entity.columns);
        return values;
    }
}
