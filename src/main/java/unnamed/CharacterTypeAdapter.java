package unnamed;

import java.io.IOException;

public class CharacterTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Character ch = (Character) value;
        out.value(ch == null ? null : String.valueOf((Object) ch));
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Character ch;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            ch = null;
        } else {
            String str = in.nextString();
            // Any other length fails; e.g. "ab" has length 2 and throws a ServiceException quoting
            // the input.
            if (str.length() == 1) {
                ch = Character.valueOf(str.charAt(0));
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Expecting character, got: ");
                sb.append(str);
                throw new ServiceException(sb.toString());
            }
        }
        return ch;
    }
}
