/*
 * Maps int keys to objects with two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size slots. Delete only marks a slot with the DELETED sentinel and sets
 * garbage; gc later packs the live entries to the front. size, keyAt and valueAt pack first, so
 * their indexes count live entries only, while put and append pack only when the arrays are full.
 * put can reuse a deleted slot at the insertion point, and append skips the search when the key is
 * larger than the last stored key.
 */
package unnamed;

public class IntSparseArray<E> implements Cloneable {
    /**
     * Shared sentinel compared by identity, so a stored null stays distinct from a deleted slot.
     */
    public static final Object DELETED = new Object();
    /**
     * True when a slot below size may hold DELETED and packing is pending.
     */
    public boolean garbage = false;
    /**
     * keys and values are parallel; only indexes below size are in use, and the keys there rise
     * strictly because put overwrites an equal key.
     */
    public int[] keys;
    public int size;
    public Object[] values;

    public IntSparseArray() {
        this(10);
    }

    public IntSparseArray(int initialCapacity) {
        // Zero capacity uses ArrayUtils' empty arrays instead of allocating; the first insertion
        // grows them through the capacity check in put or append.
        if (initialCapacity == 0) {
            this.keys = ArrayUtils.EMPTY_INTS;
            this.values = ArrayUtils.EMPTY_OBJECTS;
            return;
        }
        // Both arrays are sized by idealIntArraySize rather than by the raw request.
        int capacity = ArrayUtils.idealIntArraySize(initialCapacity);
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Moves every live entry down over deleted ones in one pass and keeps key order; for example,
     * keys [1,2,3] with 2 deleted become [1,3], and size drops from 3 to 2.
     */
    public final void gc() {
        int count = this.size;
        int[] keyArray = this.keys;
        Object[] valueArray = this.values;
        int target = 0;
        for (int index = 0; index < count; index++) {
            Object value = valueArray[index];
            if (value != DELETED) {
                // No copy is needed until a deleted slot has been passed, since earlier live
                // entries are already in place; a moved value's old slot is set to null.
                if (index != target) {
                    keyArray[target] = keyArray[index];
                    valueArray[target] = value;
                    valueArray[index] = null;
                }
                target++;
            }
        }
        this.garbage = false;
        this.size = target;
    }

    @Override
    public IntSparseArray<E> clone() {
        try {
            // super.clone copies fields shallowly, so both arrays are cloned to keep writes to the
            // copy from changing this map; the stored values are still shared.
            IntSparseArray<E> copy = (IntSparseArray) super.clone();
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public E get(int key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(int key, E defaultValue) {
        int index = ArrayUtils.binarySearchInts(this.keys, this.size, key);
        // A negative search result or a DELETED slot both mean absent and give defaultValue; a key
        // mapped to null returns null, not the default.
        return (index < 0 || this.values[index] == DELETED) ? defaultValue : (E) this.values[index];
    }

    public void delete(int key) {
        int index = ArrayUtils.binarySearchInts(this.keys, this.size, key);
        // Deleting a missing or already deleted key changes nothing and leaves garbage as it was.
        if (index >= 0 && this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.garbage = true;
        }
    }

    public int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    /**
     * Valid indexes run from 0 to size() - 1 of the packed array.
     */
    public int keyAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public E valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[index];
    }

    @Override
    public String toString() {
        // size() runs gc, so the keyAt and valueAt calls below never pack again and the loop sees
        // only live entries.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder(this.size * 28);
        builder.append('{');
        for (int index = 0; index < this.size; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            builder.append(keyAt(index));
            builder.append('=');
            E value = valueAt(index);
            // A map stored inside itself prints as a marker instead of recursing forever.
            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Map)");
            }
        }
        return builder.append('}').toString();
    }

    public void put(int key, E value) {
        int index = ArrayUtils.binarySearchInts(this.keys, this.size, key);
        // A found key is overwritten in place; if its slot held DELETED, this brings the key back.
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // A negative result is the complement of the insertion point, so ~index recovers it.
        int insertIndex = ~index;
        // A deleted slot at the insertion point can take the new key without shifting, because
        // order still holds: keys [2,5,9] with 5 deleted, put(4) gets insertion point 1 and gives
        // [2,4,9].
        if (insertIndex < this.size && this.values[insertIndex] == DELETED) {
            this.keys[insertIndex] = key;
            this.values[insertIndex] = value;
            return;
        }
        // When the arrays are full and deletions are pending, packing may free room without
        // growing; the insertion point is searched again because entries moved.
        if (this.garbage && this.size >= this.keys.length) {
            gc();
            insertIndex = ~ArrayUtils.binarySearchInts(this.keys, this.size, key);
        }
        int count = this.size;
        if (count >= this.keys.length) {
            // Grows to the ideal size for one more entry and copies the old contents across.
            int capacity = ArrayUtils.idealIntArraySize(count + 1);
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        // Shifts the entries from the insertion point one slot right to open a gap; inserting at
        // the end needs no shift.
        if (this.size - insertIndex != 0) {
            int[] keyArray = this.keys;
            System.arraycopy(keyArray, insertIndex, keyArray, insertIndex + 1, this.size - insertIndex);
            Object[] valueArray = this.values;
            System.arraycopy(valueArray, insertIndex, valueArray, insertIndex + 1, this.size - insertIndex);
        }
        this.keys[insertIndex] = key;
        this.values[insertIndex] = value;
        this.size++;
    }

    public void append(int key, E value) {
        int count = this.size;
        // If the map is empty or the key is above the last used key, the entry is written at the
        // end with no search; otherwise put handles ordering.
        if (count == 0 || key > this.keys[count - 1]) {
            if (this.garbage && this.size >= this.keys.length) {
                gc();
            }
            int position = this.size;
            if (position >= this.keys.length) {
                int capacity = ArrayUtils.idealIntArraySize(position + 1);
                int[] newKeys = new int[capacity];
                Object[] newValues = new Object[capacity];
                int[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[position] = key;
            this.values[position] = value;
            this.size = position + 1;
            return;
        }
        // A key at or below the last key could need shifting or replacement, so it goes through
        // the full put.
        put(key, value);
    }
}
