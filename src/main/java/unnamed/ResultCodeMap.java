/*
 * HashMap of integers whose entries are added by its instance initializer.
 */
package unnamed;

import java.util.HashMap;

public final class ResultCodeMap extends HashMap<Integer, Integer> {
    {
        put(Integer.valueOf(StringUtils2.putChained(1, (HashMap) this, (Integer) 301, 302)), 2);
    }
}
