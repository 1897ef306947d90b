/*
 * Holds a list of strings, a count and two strings.
 */
package unnamed;

import java.util.List;

/**
 * 文字集合的记录信息
 */
public class TextBundle {
    public List<String> values;
    public int count;
    public String primary;
    public String secondary;
}
