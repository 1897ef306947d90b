package unnamed;

import java.util.LinkedHashMap;

/**
 * The parameters of one statistics event, kept in the order they are put.
 */
public class ReportParams extends LinkedHashMap<String, String> {
    /**
     * Stores the number as its decimal text and returns this, so puts chain.
     */
    public ReportParams put(String key, long value) {
        put(key, String.valueOf(value));
        return this;
    }
}
