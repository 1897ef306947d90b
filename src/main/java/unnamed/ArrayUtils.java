/*
 * Static array helpers: null-tolerant equality, binary search over the first size elements of a
 * sorted int or long array, and capacity sizing that rounds a byte count up to a power of two
 * minus 12 and converts it back to elements.
 */
package unnamed;

public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static boolean objectEquals(Object first, Object second) {
        // True when both refer to the same object or both are null; otherwise defers to
        // first.equals, so a null first with a non-null second gives false.
        return first == second ? true : first == null ? false : first.equals(second);
    }

    public static int idealIntArraySize(int size) {
        return idealMallocSize(size * 4) / 4;
    }

    public static int idealLongArraySize(int size) {
        return idealMallocSize(size * 8) / 8;
    }

    /**
     * Searches only indices 0 to size-1, which must be sorted ascending; a miss returns
     * ~insertionPoint, e.g. searching 5 in {1,3,7} ends with lo=2 and returns -3.
     */
    public static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift still gives the right midpoint if lo+hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearchLongs(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int idealMallocSize(int need) {
        for (int shift = 4; shift < 32; shift++) {
            // Candidates run 4, 20, 52, and so on; e.g. need 40 returns 52, so
            // idealIntArraySize(10) gives 52/4 = 13.
            int candidate = (1 << shift) - 12;
            if (need <= candidate) {
                return candidate;
            }
        }
        // Reached only when need exceeds every candidate; the request is returned unchanged.
        return need;
    }
}
