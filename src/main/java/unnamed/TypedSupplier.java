/*
 * Supplier whose get passes the stored Type to the InstanceFactory's create.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypedSupplier implements Supplier {
    public final InstanceFactory converter;
    public final Type type;

    public TypedSupplier(ConverterFactory factory, InstanceFactory creator, Type type2) {
        converter = creator;
        type = type2;
    }

    @Override
    public Object get() {
        return converter.create(type);
    }
}
