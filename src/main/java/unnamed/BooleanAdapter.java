/*
 * Converts Boolean values to and from JSON, accepting both boolean literals and strings when
 * reading.
 */
package unnamed;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((Boolean) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        if (peek == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // A string token goes through Boolean.parseBoolean, so "TRUE" gives true and "yes" or "1"
        // give false; a boolean token keeps its value.
        return Boolean.parseBoolean(peek == JsonToken.STRING ? in.nextString() : Boolean.valueOf(in.nextBoolean()).toString());
    }

}
