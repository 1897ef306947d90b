/*
 * Number adapter: read consumes a JSON null and returns null, otherwise returns nextDouble; write
 * emits null for a null value, else checks it with Gson.checkValidFloatingPoint before writing.
 * The Gson argument is not kept.
 */
package unnamed;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Number> {

    public DoubleTypeAdapter(Gson gson) {
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            return in.nextDouble();
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            Gson.checkValidFloatingPoint(value.doubleValue());
            out.value(value);
        }
    }

}
