package unnamed;

import java.util.List;

/**
 * A payload entry that is a list of values.
 */
public class ListEntry implements PayloadSection.Entry {
    /**
     * Kept in the order received; null until it is set.
     */
    public List<String> values;
}
