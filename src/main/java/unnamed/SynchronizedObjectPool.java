/*
 * Guards a fixed-capacity stack with one lock, so acquire pops the most recently released instance
 * and release pushes one back.
 */
package unnamed;

/**
 * Simple synchronized pool of objects. Maintains a thread safe stack
 * pool.
 *
 * @param <T> the pooled type
 */
public class SynchronizedObjectPool<T> extends ObjectPool<T> {
    /**
     * Every read and write of the inherited items and count happens while holding this lock.
     */
    public final Object lock = new Object();

    public SynchronizedObjectPool(final int size) {
        super(size);
    }

    @Override
    public T acquire() {
        synchronized (this.lock) {
            // Returns null when the pool is empty, and the popped slot is cleared so the pool
            // drops its reference.
            if (count > 0) {
                final int lastPooledIndex = count - 1;
                final T instance = (T) items[lastPooledIndex];
                items[lastPooledIndex] = null;
                count = lastPooledIndex;
                return instance;
            }
            return null;
        }
    }

    @Override
    public boolean release(final T instance) {
        synchronized (this.lock) {
            boolean inPool = false;
            // The duplicate check compares by identity and scans every pooled item.
            for (int i = 0; i < count; i++) {
                if (items[i] == instance) {
                    inPool = true;
                    break;
                }
            }
            if (inPool) {
                throw new IllegalStateException("Already in the pool!");
            }
            if (count < items.length) {
                items[count] = instance;
                count++;
                return true;
            }
            // A full pool rejects the instance, e.g. capacity 2 with count 2.
            return false;
        }
    }
}
