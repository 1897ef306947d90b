package unnamed;

import java.io.IOException;

/**
 * Type adapter for double values
 *
 */
public class DoubleTypeAdapter2 extends TypeAdapter<Number> {

    /**
     * Writes a number
     * @param jsonWriter jsonWriter
     * @param number number to write
     */
    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        jsonWriter.value(number);
    }

    /**
     * Reads a double, or null
     * @param in JsonReader
     */
    @Override
    public Number read(JsonReader in) throws IOException{
        // A JSON null is consumed and returned as null, because nextDouble would otherwise reject
        // it.
        if(in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }
        // Every non-null value comes back as a Double, so 3 reads as 3.0.
        return in.nextDouble();
    }
}
