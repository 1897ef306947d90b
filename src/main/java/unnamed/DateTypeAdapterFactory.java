/*
 * Supplies a SqlDateTypeAdapter only when the requested type is exactly java.sql.Date; any other
 * type gets null.
 */
package unnamed;

import java.sql.Date;

/**
 *
 * 日期类型适配器工厂
 *
 */
public class DateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.a == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
    }
}
