/*
 * Wraps another adapter so JSON null is handled here and the delegate only ever sees non-null
 * values.
 */
package unnamed;

import java.io.IOException;

public class NullSafeAdapter extends TypeAdapter
{
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }


    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            // A null value is written as JSON null without calling the delegate.
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so the reader moves past it before null is
            // returned.
            reader.nextNull();
            return null;
        }

        return delegate.read(reader);
    }
}
