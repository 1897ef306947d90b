/*
 * Converts UUIDs to and from JSON strings. A JSON null reads as null, and a null UUID is written
 * through c as null.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter<UUID> {
    @Override
    public UUID read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.o();
            return null;
        } else {
            // UUID.fromString throws IllegalArgumentException for text that is not in UUID form.
            return UUID.fromString(reader.p());
        }
    }

    @Override
    public void write(JsonWriter writer, UUID value) throws IOException {
        writer.c(value == null ? null : value.toString());
    }
}
