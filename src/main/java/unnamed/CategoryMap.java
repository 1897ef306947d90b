/*
 * Maps four Chinese labels to lists held in static NewsUtil fields; put stores the lists
 * themselves, so later changes to them show through.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class CategoryMap extends HashMap<String, List<String>> {
    public static final long serialVersionUID = -2080404389583242509L;

    public CategoryMap() {
        this.put("科技", NewsUtil.topList);
        this.put("军事", NewsUtil.hotList);
        this.put("财经", NewsUtil.adList);
        this.put("时政", NewsUtil.topicList);
    }
}
