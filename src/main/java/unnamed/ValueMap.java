/*
 * Integer map filled in its constructor through StringUtils2.putChained, followed by one more put
 * with value 102.
 */
package unnamed;

import java.util.HashMap;

/**
 * 值类
 *
 */
public final class ValueMap extends HashMap<Integer, Integer> {

    public ValueMap() {
        put(StringUtils2.putChained(101, this, 100, 1), 102);
    }
}
