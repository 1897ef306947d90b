/*
 * Converts between JSON numbers and Long values.
 */
package unnamed;

import java.io.IOException;

/**
 * transform Long bean
 */
public class LongTypeAdapter2 extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The value must be a Number or null, or the cast throws.
        out.value((Number) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Long value = null;
        // A JSON null is consumed and read back as null. A number that cannot be parsed surfaces
        // as a ServiceException.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            try {
                value = in.nextLong();
            } catch (NumberFormatException e) {
                throw new ServiceException(e);
            }
        }
        return value;
    }
}
