/*
 * An Integer-to-Integer lookup table filled entirely in its constructor. Each
 * StringUtils2.putChained call gets a code, this map and the key returned by the call nested
 * inside it. Its own result feeds the next call outward, so the innermost calls run first.
 */
package unnamed;

import java.util.HashMap;

public final class ErrorCodeMap3 extends HashMap<Integer, Integer> {

    public ErrorCodeMap3() {
        Integer key = StringUtils2.putChained(100102000, this, StringUtils2.putChained(100101000, this, Integer.valueOf(2), 3), 101);
        // 1004 is stored under the key returned by the two nested calls.
        put(key, 1004);
        put(102, 1004);
        // Java evaluates arguments before the call, so this chain starts at the innermost pair 103
        // and 104 and ends with 102102000. A later put of an equal key replaces the earlier value.
        put(StringUtils2.putChained(102101000, this, StringUtils2.putChained(102002000, this, StringUtils2.putChained(102001000, this, StringUtils2.putChained(101901000, this, StringUtils2.putChained(101801000, this, StringUtils2.putChained(101702000, this, StringUtils2.putChained(101701000, this, StringUtils2.putChained(100803000, this, StringUtils2.putChained(101601000, this, StringUtils2.putChained(101501000, this, StringUtils2.putChained(101403000, this, StringUtils2.putChained(101402000, this, StringUtils2.putChained(101401000, this, StringUtils2.putChained(100802000, this, StringUtils2.putChained(101302000, this, StringUtils2.putChained(101301000, this, StringUtils2.putChained(101201000, this, StringUtils2.putChained(101103000, this, StringUtils2.putChained(101102000, this, StringUtils2.putChained(101101000, this, StringUtils2.putChained(101001000, this, StringUtils2.putChained(100903000, this, StringUtils2.putChained(100902000, this, StringUtils2.putChained(100901000, this, StringUtils2.putChained(100801000, this, StringUtils2.putChained(100701000, this, StringUtils2.putChained(100601000, this, StringUtils2.putChained(100502000, this, StringUtils2.putChained(100501000, this, StringUtils2.putChained(100301000, this, StringUtils2.putChained(1005, this, StringUtils2.putChained(1001, this, Integer.valueOf(103), 104), 106), 108), 109), 110), 111), 112), 113), 114), 115), 116), 117), 118), 119), 120), 121), 122), 124), 126), 127), 128), 129), 132), 133), 134), 135), 200), 200001), 201001), 201002), 136), 137), 102102000);
    }
}
