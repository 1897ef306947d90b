package unnamed;

import java.util.HashMap;

/**
 * Starts with one entry whose value is 0; its key comes from StringUtils2.putChained.
 */
public final class DefaultCodeMap extends HashMap<Integer, Integer> {
    public DefaultCodeMap() {
        put(StringUtils2.putChained(1, this, Integer.valueOf(301), 302), 0);
    }
}
