/*
 * Converts BigDecimal values to and from JSON. Writing emits the number as-is; reading accepts a
 * JSON null or parses the next token's string form.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter jsonWriter, Object bigDecimal) throws IOException {
        jsonWriter.value((BigDecimal) bigDecimal);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        BigDecimal bigDecimal = null;
        try {
            // Parsing the string form keeps the scale, so "1.50" stays 1.50. Malformed text is
            // rethrown wrapped in ServiceException.
            bigDecimal = new BigDecimal(jsonReader.nextString());
        } catch (NumberFormatException e) {
            throw new ServiceException(e);
        }
        return bigDecimal;
    }
}
