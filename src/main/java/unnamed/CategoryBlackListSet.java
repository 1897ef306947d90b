package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Fixed set of categories never shown, even when another category of the item is whitelisted.
 */
public final class CategoryBlackListSet extends HashSet<String> {
    /**
     * A fixed id, so serialized sets still read back after the class changes.
     */
    public static final long serialVersionUID = -2471904328195027416L;

    public CategoryBlackListSet() {
        super();
        addAll(Arrays.asList("彩票", "低俗", "博彩", "偷拍"));
        add("算命");
    }
}
