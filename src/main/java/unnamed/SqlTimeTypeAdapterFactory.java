/*
 * Supplies a SqlTimeTypeAdapter only when the raw type is exactly java.sql.Time and returns null
 * for every other type, subclasses included.
 */
package unnamed;

import java.sql.Time;

public class SqlTimeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> type) {
        TypeAdapter<T> typeAdapter = null;
        if (type.rawType == Time.class) {
            typeAdapter = (TypeAdapter<T>) new SqlTimeTypeAdapter();
        }
        return typeAdapter;
    }

}
