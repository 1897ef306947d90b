/*
 * Fixed list of three preset strings, added in order by the constructor; each new instance is a
 * separate, mutable list.
 */
package unnamed;

import java.util.ArrayList;

public final class PresetStringList extends ArrayList<String> {

    public static final long serialVersionUID = 6581888044717049056L;

    public PresetStringList() {
        add("\u519b\u4e8b\u4e13\u5bb6\u5728\u770b");
        add("\u519b\u4e8b\u53d1\u70e7\u53cb\u5728\u770b");
        add("\u519b\u4e8b\u8ff7\u5728\u770b");
    }
}
