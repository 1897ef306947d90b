/*
 * A Supplier whose get returns a new ValueHolder on each call.
 */
package unnamed;

public class FactoryAdapter implements Supplier {
    @Override
    public Object get() {
        return new ValueHolder<>();
    }

    public FactoryAdapter(ConverterFactory factory) {
    }
}
