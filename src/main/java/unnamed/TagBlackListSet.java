/*
 * Holds a fixed set of 27 tag strings, added at construction, for membership tests by exact string
 * equality.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class TagBlackListSet extends HashSet<String> {
    public static final long serialVersionUID = -976667970982372020L;

    /**
     * The entries are added in groups and all 27 are distinct, so size() is 27 right after
     * construction.
     */
    public TagBlackListSet() {
        super();
        addAll(Arrays.asList("国际", "国外", "军事", "时政"));
        addAll(Arrays.asList("外交", "中东", "德国", "马六甲"));
        addAll(Arrays.asList("巴基斯坦", "俄国", "蒙古","中美"));
        addAll(Arrays.asList("中俄", "朝鲜", "金正恩", "西方国家"));
        addAll(Arrays.asList("普京", "战火", "法国", "台媒"));
        addAll(Arrays.asList("解放军", "印媒", "印度", "对华"));
        add("香港");
        add("内政");
        add("台湾");
    }

}
