/*
 * Rejects java.lang.Class in both directions by throwing UnsupportedOperationException, so a Class
 * value fails at once instead of being written or read.
 */
package unnamed;

import java.io.IOException;

public class ClassTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Class<?> clazz = (Class<?>) value;
        // The write message names the class being written; read has no value to name, so its
        // message is generic.
        throw new UnsupportedOperationException(TextUtil.builder("Attempted to serialize java.lang.Class: ")
                .append(clazz.getName()).append(". Forgot to register a type adapter?").toString());
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }
}
