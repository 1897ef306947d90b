/*
 * JSON type adapter for java.sql.Timestamp that delegates to a Date adapter. A Timestamp is
 * written as the Date it extends, and a read Date is turned back into a Timestamp through its
 * epoch milliseconds, with null kept as null.
 */
package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends TypeAdapter<Timestamp> {
    public final TypeAdapter dateAdapter;

    public TimestampAdapter(TimestampAdapterFactory timestampAdapterFactory, TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    public void write(JsonWriter jsonWriter, Timestamp timestamp) throws IOException {
        this.dateAdapter.write(jsonWriter, timestamp);
    }

    public Timestamp read(JsonReader jsonReader) throws IOException {
        Date date = (Date) this.dateAdapter.read(jsonReader);
        if (date != null) {
            // Built from milliseconds only, so the result carries no sub-millisecond nanos.
            return new Timestamp(date.getTime());
        }
        return null;
    }

}
