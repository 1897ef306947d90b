/*
 * Supplies a DateAdapter only when the requested raw type is exactly java.util.Date; subclasses
 * and all other types get null.
 */
package unnamed;

import java.util.Date;

public class DateAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> typeToken) {
        return typeToken.rawType == Date.class ? (TypeAdapter<T>) new DateAdapter() : null;
    }
}
