package unnamed;

import java.io.IOException;

/* *
 * Adapts a tree-style serializer and deserializer as a streaming TypeAdapter. Since the
 * tree adapter may be serialization-only or deserialization-only, this class
 * looks up a delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
  /**
   * Either the serializer or the deserializer may be null; the null side falls back to the
   * delegate adapter.
   */
  public final JsonSerializer<T> serializer;
  public final JsonDeserializer<T> deserializer;
  public final Gson factory;
  public final TypeToken<T> typeToken;
  public final TypeAdapterFactory excluder;
  public final TreeTypeAdapter<T>.SerializerBridge bridge = new SerializerBridge();
  /* *
   * The delegate is lazily created because it may not be needed.
   */
  public TypeAdapter<T> delegate;

  public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
                         Gson factory, TypeToken<T> typeToken, TypeAdapterFactory excluder) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.factory = factory;
    this.typeToken = typeToken;
    this.excluder = excluder;
  }

  @Override public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }
    JsonElement value = FileUtils.parse(in);
    // JSON null always reads as a Java null without calling the deserializer.
    if (value.isJsonNull()) {
      return null;
    }
    return deserializer.deserialize(value, typeToken.type, bridge);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
    } else if (value == null) {
      out.nullValue();
    } else {
      JsonElement tree = serializer.serialize(value, typeToken.type, bridge);
      TypeAdapters.JSON_ELEMENT.write(out, tree);
    }
  }

  /**
   * The delegate is looked up once and cached; the excluder is skipped so this adapter does not
   * find itself.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null
        ? d
        : (delegate = factory.getDelegateAdapter(excluder, typeToken));
  }

  private final class SerializerBridge implements JsonSerializationContext, JsonDeserializationContext {
    
  }
}
