package unnamed;

import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.ArrayDeque;

/**
 * Labels of an open popup, latest on top.
 */
public class LabelStack extends ArrayDeque<UnlikeLabel> {
    /**
     * A fixed serial id keeps serialized stacks readable after the class changes.
     */
    public static final long serialVersionUID = 5168296433740161203L;
}
