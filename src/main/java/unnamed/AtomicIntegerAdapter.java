/*
 * Gson-style adapter that writes an AtomicInteger as a JSON number and reads one back from an int
 * token.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((long) ((AtomicInteger) obj).get());
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            throw new ServiceException(e);
        }
    }
}
