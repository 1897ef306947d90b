/*
 * Named group holding an ordered, initially empty list of ReportAddress children.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * 命名分类管理
 */
public class NamedGroup {
    public String name;
    public List<ReportAddress> children = new LinkedList<ReportAddress>();

    public NamedGroup(String name) {
        this.name = name;
    }
}
