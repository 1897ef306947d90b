/*
 * Fixed set of ten news categories, each with an id, a display name and a drawable icon. toHobbies
 * expands the categories into Hobby entries.
 */
package unnamed;

import com.huawei.discover.me.R;
import com.huawei.discover.me.personalized.beans.Hobby;

import java.util.ArrayList;
import java.util.List;

public enum NewsCategory {
    SPORT(0, "体育", R.drawable.ic_tiyu),
    ENTERTAINMENT(1, "娱乐", R.drawable.ic_yule),
    SCIENCE(2, "科技", R.drawable.ic_keji),
    ECONOMY(3, "财经", R.drawable.ic_jingji),
    POLICY(4, "时政", R.drawable.ic_shizheng),
    MILITARY(5, "军事", R.drawable.ic_junshi),
    CAR(6, "汽车", R.drawable.ic_qiche),
    SOCIETY(7, "社会", R.drawable.ic_shehui),
    CULTURE(8, "文化", R.drawable.ic_renwen),
    LIFE(9, "生活", R.drawable.ic_shenghuo);

    /**
     * Ids run 0 to 9 in declaration order, matching ordinal().
     */
    public int categoryId;
    public String categoryName;
    public int icon;

    NewsCategory(int categoryId, String categoryName, int icon){
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.icon = icon;
    }

    /**
     * Drawable resource id; toHobbies copies it into each Hobby.
     */
    public int getIcon() {
        return icon;
    }

    /**
     * Each category twice: as a group with its icon (type 0), then as a topic to choose (type 1);
     * both carry the category id as index and topic id.
     */
    public static List<Hobby> toHobbies() {
        // Categories are taken in declaration order, so 20 entries come out: SPORT as group, SPORT
        // as topic, then ENTERTAINMENT, and so on. Each call builds new Hobby objects.
        List<Hobby> hobbies = new ArrayList<>();
        for (NewsCategory category : values()) {
            for (int type : new int[] {Hobby.TYPE_BIG_CATEGORY, Hobby.TYPE_SMALL_CATEGORY}) {
                Hobby hobby = new Hobby();
                hobby.setIdx(category.categoryId);
                hobby.setTopicId(category.categoryId);
                hobby.setType(type);
                hobby.setHobbyName(category.categoryName);
                hobby.setResId(category.icon);
                hobbies.add(hobby);
            }
        }
        return hobbies;
    }
}
