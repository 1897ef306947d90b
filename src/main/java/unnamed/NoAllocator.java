/*
 * Object allocator that refuses every request and reports the class asked for.
 */
package unnamed;

public class NoAllocator extends ObjectAllocator {
    @Override
    public <T> T allocate(Class<T> c) {
        String exceptionDescription = "Cannot allocate "+c;
        throw new UnsupportedOperationException(exceptionDescription);
    }
}
