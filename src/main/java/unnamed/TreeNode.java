/*
 * A node with a parent link, a callback registry, a handler and a name. propagate passes the call
 * to the parent's propagate, and clear does nothing here.
 */
package unnamed;

/**
 * 树节点
 */
public class TreeNode {
    /**
     * 父节点
     */
    public TreeNode parent;

    /**
     * 回调代理
     */
    public ProxyRegistry callbacks;

    /**
     * 任务处理者
     */
    public NamedTask handler;
    public String name;

    /**
     * 将调用传递给父节点
     */
    public void propagate() {
        parent.propagate();
    }

    public void clear() {
    }

    public final String getName() {
        return name;
    }
}
