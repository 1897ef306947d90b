package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Fixed set of the categories the feed shows (the whitelist), filled once in the constructor.
 */
public final class CategoryFilterSet extends HashSet<String> {
    /**
     * A fixed id, so serialized sets still read back after the class changes.
     */
    public static final long serialVersionUID = 3841596067405912307L;

    public CategoryFilterSet() {
        super();
        addAll(Arrays.asList("热点", "社会", "科技", "财经"));
        addAll(Arrays.asList("体育", "娱乐", "军事", "时政"));
        addAll(Arrays.asList("汽车", "健康", "教育", "旅游"));
        addAll(Arrays.asList("美食", "文化", "历史", "专题"));
        // Sixteen categories above plus these two: eighteen in all.
        add("国内");
        add("生活");
    }
}
