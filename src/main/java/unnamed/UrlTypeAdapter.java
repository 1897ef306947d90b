/*
 * Converts java.net.URL values to and from JSON strings through their external form. Reading turns
 * both a JSON null and the literal string "null" into null; a malformed URL throws
 * MalformedURLException, which is an IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {
    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        out.value(((URL)value == null) ? null : ((URL)value).toExternalForm());
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String nextString = in.nextString();
        if ("null".equals(nextString)) {
            return null;
        }
        return new URL(nextString);
    }
}
