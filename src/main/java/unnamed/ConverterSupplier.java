package unnamed;

import java.lang.reflect.Type;

public class ConverterSupplier implements Supplier {
    public final Converter3 converter;
    public final Type type;

    public ConverterSupplier(ConverterFactory factory, Converter3 converter, Type type) {
        this.converter = converter;
        this.type = type;
    }

    @Override
    public Object get() {
        // Creates a new value on each call; nothing is cached here.
        return this.converter.create(this.type);
    }
}
