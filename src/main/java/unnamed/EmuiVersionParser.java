/*
 * Maps an EMUI version string such as EMUI_4.0 to an API level by prefix lookup in a fixed table;
 * input with no underscore or no matching prefix yields 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * EMUI版本匹配类
 */
public final class EmuiVersionParser {

    /**
     * 存储EMUI版本号与ApiLevel的对应关系<br/>
     * 注意其存储特点是大版本号在前面，小版本号在后面
     */
    public static final List<Pair<String, Integer>> VERSIONS = new ArrayList<>();

    static {
        VERSIONS.add(new Pair<>("5.1", 13));
        VERSIONS.add(new Pair<>("5.0", 11));
        VERSIONS.add(new Pair<>("4.1", 10));
        VERSIONS.add(new Pair<>("4.0", 9));
        VERSIONS.add(new Pair<>("3.1", 8));
        // The first matching prefix wins, so 3.0.5 must stay ahead of 3.0: EMUI_3.0.5 would
        // otherwise match 3.0 and give 7 instead of 8.
        VERSIONS.add(new Pair<>("3.0.5", 8));
        VERSIONS.add(new Pair<>("3.0", 7));
        VERSIONS.add(new Pair<>("2.3", 6));
        VERSIONS.add(new Pair<>("2.0", 5));
        VERSIONS.add(new Pair<>("1.6", 3));
        VERSIONS.add(new Pair<>("1.5", 2));
        VERSIONS.add(new Pair<>("1.0", 1));
    }

    /**
     * 获取ApiLevel值
     *
     * @param emuiVersion 系统版本信息,例如:EMUI_4.0，EMUI_3.1
     * @return 根据系统版本信息计算出的ApiLevel
     */
    public static int getApiLevel(String emuiVersion) {
        // 无下划线，解析错误
        int pos = emuiVersion.indexOf('_');
        if (pos == -1) {
            return 0;
        }

        // 获取下划线后的版本号部分
        String version = StringUtils2.safeSubstring(emuiVersion, pos + 1);

        // Example: EMUI_4.1.2 has its underscore at index 4, leaves 4.1.2, skips 5.1 and 5.0,
        // matches 4.1 and returns 10.
        for (Pair<String, Integer> pair : VERSIONS) {
            if (version.startsWith(pair.first)) {
                return pair.second;
            }
        }

        return 0;
    }

    private static class Pair<F, S> {
        public final F first;
        public final S second;

        private Pair(F first, S second) {
            this.first = first;
            this.second = second;
        }
    }
}
