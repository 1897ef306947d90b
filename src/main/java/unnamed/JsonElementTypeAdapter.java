/*
 * Converts between JsonElement trees and streaming JSON by recursion. write walks an element and
 * emits nulls, primitives, arrays and objects to a JsonWriter. read builds the matching element
 * from the next value of a JsonReader, descending into each array item and object member.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public class JsonElementTypeAdapter extends TypeAdapter<JsonElement> {
    @Override
    public void write(JsonWriter out, JsonElement value) throws IOException {
        // Both a Java null and a JsonNull element are written as JSON null.
        boolean isContainer = value == null || (value instanceof JsonNull);
        if(isContainer) {
            out.nullValue();
        } else if(value instanceof JsonPrimitive) {
            JsonPrimitive entry = value.getAsJsonPrimitive();
            // Branches on the stored value's runtime type: a Number or Boolean keeps its JSON
            // kind, and anything else is written as a string.
            Object data = entry.value;
            if (data instanceof Number) {
                out.value(entry.getAsNumber());
            } else if (data instanceof Boolean) {
                out.value(entry.getAsBoolean());
            } else {
                out.value(entry.getAsString());
            }
        } else if(value instanceof JsonArray) {
            out.beginArray();
            for(JsonElement e : value.getAsJsonArray()) {
                write(out, e);
            }
            out.endArray();
        } else {
            boolean isJson = value instanceof JsonObject;
            if (!isJson) {
                // Element subclasses other than null, primitive, array and object cannot be
                // written.
                throw new IllegalArgumentException(StringUtils2.newBuilder("Couldn't write ").append(value.getClass()).toString());
            } else {
                JsonObject j = (JsonObject) value;
                out.beginObject();
                isJson = value instanceof JsonObject;
                if (!isJson) {
                    throw new IllegalStateException(StringUtils2.concat("Not a JSON Object: ", value));
                } else {
                    // Members are written in the iteration order of the members map, each name
                    // followed by its recursively written value.
                    for (Map.Entry<String, JsonElement> e : j.members.entrySet()) {
                        out.name(e.getKey());
                        write(out, e.getValue());
                    }
                    out.endObject();
                }
            }
        }
    }
    @Override
    public JsonElement read(JsonReader in) throws IOException {
        // Chooses by the ordinal of the peeked token; ordinals without a case, such as 1, 3 and 4,
        // raise IllegalArgumentException.
        int type = in.peek().ordinal();
        switch (type) {
            case 0: {
                JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) {
                    array.add(read(in));
                }
                in.endArray();
                return array;
            }
            case 2: {
                JsonObject object = new JsonObject();
                in.beginObject();
                while (in.hasNext()) {
                    object.add(in.nextName(), read(in));
                }
                in.endObject();
                return object;
            }
            case 5: {
                return new JsonPrimitive(in.nextString());
            }
            case 6: {
                // The number is read through nextString, so its text goes to LazilyParsedNumber
                // instead of being parsed here.
                return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
            }
            case 7: {
                return new JsonPrimitive(Boolean.valueOf(in.nextBoolean()));
            }
            case 8: {
                // nextNull consumes the null token before the shared JsonNull.INSTANCE is
                // returned.
                in.nextNull();
                return JsonNull.INSTANCE;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
}
