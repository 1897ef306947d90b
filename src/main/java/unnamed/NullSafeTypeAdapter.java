/*
 * Wraps a type adapter that can be switched off in either direction. With nullOnRead set, read
 * calls reader.t() and returns null; with nullOnWrite set, write calls writer.g(). In all other
 * cases both directions forward to a delegate adapter. The delegate is fetched from Gson on first
 * use and cached in the delegate field.
 */
package unnamed;

import java.io.IOException;

public class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson factory;
    public final Excluder field;
    public final boolean nullOnWrite;
    public final boolean nullOnRead;
    public final TypeToken2<T> typeToken;
    public TypeAdapter<T> delegate;

    public NullSafeTypeAdapter(Excluder field, boolean nullOnRead, boolean nullOnWrite, Gson factory, TypeToken2<T> typeToken) {
        this.field = field;
        this.nullOnRead = nullOnRead;
        this.nullOnWrite = nullOnWrite;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        if (this.nullOnRead) {
            reader.t();
            return null;
        } else {
            return this.getDelegate().read(reader);
        }
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (this.nullOnWrite) {
            writer.g();
        } else {
            this.getDelegate().write(writer, value);
        }

    }

    // looks the delegate up lazily and caches it
    private TypeAdapter<T> getDelegate() {
        TypeAdapter adapter = this.delegate;
        if (adapter == null) {
            // getDelegateAdapter is given the Excluder so the search starts past that factory and
            // does not return this same adapter again.
            adapter = this.factory.getDelegateAdapter(this.field, this.typeToken);
            this.delegate = adapter;
        }

        return adapter;
    }
}
