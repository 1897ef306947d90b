/*
 * Supplies an adapter only for the exact Timestamp type, building it on the Date adapter from the
 * given gson. Every other type, including Timestamp subclasses, gets null.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

/**
 * 时间戳适配工厂
 *
 */
public class TimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.rawType != Timestamp.class) {
            return null;
        }
        final TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new TimestampTypeAdapter(this, dateAdapter);
    }
}
