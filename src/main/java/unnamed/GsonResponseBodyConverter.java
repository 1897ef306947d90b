/*
 * Reads a ResponseBody's character stream into T with the given TypeAdapter. It fails if content
 * remains after the value, and it closes the body on both success and failure.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter4 {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    ResponseBody body = (ResponseBody) value;
    JsonReader jsonReader = gson.newJsonReader(body.charStream());
    try {
      T result = adapter.read(jsonReader);
      // Anything but end of document here means trailing data follows the value, e.g. a second
      // object.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      body.close();
    }
  }
}
