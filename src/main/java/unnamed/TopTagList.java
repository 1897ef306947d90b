package unnamed;

import java.util.ArrayList;

/**
 * Watching tags of science and technology news, in this order.
 */
public final class TopTagList extends ArrayList<String> {
    public static final long serialVersionUID = 2219843215903321480L;

    /**
     * Two tags, added in display order.
     */
    public TopTagList() {
        add("\u79d1\u6280\u8ff7\u5728\u770b");
        add("\u6570\u7801\u8fbe\u4eba\u5728\u770b");
    }
}
