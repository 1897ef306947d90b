/*
 * Wraps a value with an id taken from a shared counter at construction, so each holder gets the
 * next counter value.
 */
package unnamed;

public class UniqueValueHolder<T> {

    public T value;

    public long uniqueId = IdGenerator.ID_COUNTER.incrementAndGet();

    public UniqueValueHolder(T value) {
        this.value = value;
    }

    public long getUniqueId() {
        return uniqueId;
    }
}
