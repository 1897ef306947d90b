/*
 * Stores elements directly in a power-of-two array, placed by a mixed hash and linear probing.
 * mask is capacity minus one and threshold is three quarters of capacity, so the table starts at
 * 16 slots and doubles when it reaches 12 elements. Callers of removeAt must pass a table and mask
 * that match this layout.
 */
package unnamed;

/** 基于线性探测的开放寻址哈希集合。 */
public final class OpenHashSet<T> {
	/** 此集合中元素的数目。 */
	public int size;

	public final float loadFactor;
	public int threshold;
	public int mask;
	public T[] table;

	public OpenHashSet() {
		this.loadFactor = 0.75f;
		// 容量取2的幂
		int tableSize = ArrayUtil.roundUpToPowerOfTwo(16);
		mask = tableSize - 1;
		threshold = (int) (tableSize * loadFactor);
		table = (T[]) new Object[tableSize];
	}

	/** 如果不存在相同的项目，则返回true。 */
	public boolean add(T elementToAdd) {
		T[] table = this.table;
		int mask = this.mask;
		// Null marks an empty slot, and hashCode is called on the element, so null cannot be
		// added.
		int index = hash(elementToAdd.hashCode()) & mask;

		T key = table[index];
		if (key != null) {
			if (key.equals(elementToAdd)) return false;
			while (true) {
				index = (index + 1) & mask;
				key = table[index];
				if (key == null) break;
				if (key.equals(elementToAdd)) return false;
			}
		}
		table[index] = elementToAdd;

		if (++size >= threshold) {
			final T[] oldTable = this.table;
			int length = oldTable.length;
			int newSize = length << 1;
			int newMask = newSize - 1;
			Object[] newTable = new Object[newSize];

			// Walks the old table backwards from its end, skipping empty slots, exactly size
			// times, and reinserts each element by probing with the new mask.
			for (int i = size; i-- > 0;) {
				do {
					length--;
				} while (oldTable[length] == null);

				int newKeyIndex = hash(oldTable[length].hashCode()) & newMask;
				if (newTable[newKeyIndex] != null) do {
					newKeyIndex = (newKeyIndex + 1) & newMask;
				} while (newTable[newKeyIndex] != null);

				newTable[newKeyIndex] = oldTable[length];
			}
			this.mask = newMask;
			threshold = (int) (newSize * loadFactor);
			this.table = (T[]) newTable;
		}
		return true;
	}

	/** 删除指定位置的元素，并把其后探测链上的元素前移填补空位。 */
	public boolean removeAt(int index, T[] itemsToRemove, int mask) {
		size--;

		int next = index + 1;
		do {
			next &= mask;
			T item = itemsToRemove[next];
			if (item == null) break;
			int hashIndex = hash(item.hashCode()) & mask;
			// Pulls the item back into the hole unless its home slot lies cyclically in (index,
			// next], where moving it would cut its chain. The two branches cover wrap-around.
			if (index <= next ? hashIndex <= index || hashIndex > next : hashIndex <= index && hashIndex > next) {
				itemsToRemove[index] = item;
				index = next;
			}
			next++;
		} while (true);
		itemsToRemove[index] = null;

		return true;
	}

	public static int hash(int hashCode) {
		final int BIG_MAGIC = 0x9E3779B9;
		int h = hashCode * BIG_MAGIC;
		// Folding the upper 16 bits in matters because only the low bits survive the mask.
		return h ^ (h >>> 16);
	}
}
