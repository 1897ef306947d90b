/*
 * Map from integer codes to integer codes, filled in its constructor by a nested chain of
 * StringUtils2.putChained calls on this map.
 */
package unnamed;

import java.util.HashMap;

/**
 * Error code mapping filled through chained puts.
 */
public final class ErrorCodeMap extends HashMap<Integer, Integer> {
    public ErrorCodeMap() {
        // Java evaluates arguments before each call, so the innermost call with 1001 runs first
        // and the outer put runs last.
        put(StringUtils2.putChained(1004, this,
                StringUtils2.putChained(1003, this, StringUtils2.putChained(1002, this, StringUtils2.putChained(1001, this, Integer.valueOf(-1004), -1007), 200),
                -1010), -110), 1005);
    }
}
