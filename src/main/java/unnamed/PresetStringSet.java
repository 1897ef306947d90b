package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Fixed set of sources whose news is not shown (the source blacklist).
 */
public final class PresetStringSet extends HashSet<String> {
    /**
     * A fixed id keeps serialized sets readable across builds.
     */
    public static final long serialVersionUID = 5306291145038462851L;

    public PresetStringSet() {
        super();
        addAll(Arrays.asList("营销号", "标题党", "小道消息"));
    }
}
