/*
 * HashSet filled at construction with 26 distinct fixed Chinese category labels, used for
 * membership tests. Being an ordinary HashSet, it can still be changed after it is built.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

public final class CategoryTagSet extends HashSet<String> {
    public static final long serialVersionUID = -6613265693483220390L;

    public CategoryTagSet() {
        Collections.addAll(this, "三农", "专题", "两性情感", "个护化妆");
        Collections.addAll(this, "动漫", "历史", "奇闻", "女人");
        Collections.addAll(this, "女性", "娱乐", "宝妈", "育儿");
        Collections.addAll(this, "家居", "广场舞", "彩票", "心灵鸡汤");
        Collections.addAll(this, "情感", "时尚", "星座", "母婴用品");
        Collections.addAll(this, "综艺", "运势", "风水", "鸡汤");
        add("颜值才艺");
        add("社会");
    }
}
