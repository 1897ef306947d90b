package unnamed;

import java.util.ArrayList;

/**
 * Watching tags of finance news, in this order.
 */
public final class AdTagList extends ArrayList<String> {
    public static final long serialVersionUID = -4012268797630915172L;

    public AdTagList() {
        // Added in the constructor, so every new list holds both tags, in this order.
        add("\u8d22\u7ecf\u8ff7\u5728\u770b");
        add("\u6295\u8d44\u8fbe\u4eba\u5728\u770b");
    }
}
