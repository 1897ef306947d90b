/*
 * Converts T to and from JSON through the abstract write and read; toJsonTree reuses write against
 * an in-memory JsonTreeWriter to build a JsonElement.
 */
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter<T> {
  public abstract void write(JsonWriter out, T value) throws IOException;
  
  public final JsonElement toJsonTree(T value) {
    try {
      JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
      write(jsonTreeWriter, value);
      // A non-empty stack means write left an array or object open, so no single finished element
      // exists.
      if (!jsonTreeWriter.stack.isEmpty())
        throw new IllegalStateException("Expected one JSON element but was " + jsonTreeWriter.stack); 
      return jsonTreeWriter.product;
    } catch (IOException e) {
      // I/O failures surface as the unchecked JsonIOException.
      throw new JsonIOException(e);
    } 
  }
  
  public abstract T read(JsonReader in) throws IOException;
}
