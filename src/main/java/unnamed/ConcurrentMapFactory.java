/*
 * Supplies a new, empty ConcurrentHashMap on each get call; the constructor argument is not kept.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapFactory implements ObjectSupplier {

    public ConcurrentMapFactory(ConverterFactory converterFactory) {
    }

    @Override
    public Object get() {
        return new ConcurrentHashMap<>();
    }
}
