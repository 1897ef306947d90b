/*
 * Reads a JSON value as a String: JSON null becomes Java null, booleans become "true" or "false",
 * and every other token goes to nextString. Writing casts the object to String, so other types
 * throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public class StringTypeAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        String str;
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        if (peek == JsonToken.BOOLEAN) {
            str = Boolean.toString(jsonReader.nextBoolean());
        } else {
            str = jsonReader.nextString();
        }
        return str;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((String) obj);
    }
}
