/*
 * A supplier that returns a new, empty TreeMap on each call.
 */
package unnamed;

import java.util.TreeMap;

public class ObjectFactoryImpl implements Supplier {
    public ObjectFactoryImpl(ConverterFactory factory) {
    }

    @Override
    public Object get() {
        return new TreeMap<>();
    }
}
