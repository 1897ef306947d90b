/*
 * Type adapter that writes values as JSON numbers. On read it wraps the string text of some token
 * kinds in a NumberValue, maps null to null, and throws a ServiceException naming any other token.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The value must be a Number, or the cast throws ClassCastException.
        out.value((Number) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();

        // ordinal 8 reads a null, 5 and 6 read the value as a string
        switch (jsonToken.ordinal()) {
            case 8:
                in.nextNull();
                return null;
            case 5:
            case 6:
                return new NumberValue(in.nextString());
            default:
                throw new ServiceException(StringUtils2.concat(
                        "Expecting number, got: ",
                        jsonToken));
        }
    }
}
