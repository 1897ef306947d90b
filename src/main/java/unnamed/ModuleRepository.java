/*
 * Keeps named TreeNode entries and turns each into a NamedTask on first lookup, optionally
 * registering itself with ModuleRegistry.
 */
package unnamed;

import com.huawei.hmf.repository.ModuleRegistry;
import com.huawei.hmf.repository.Repository;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息仓库
 *
 */
public class ModuleRepository implements Repository {

    public Map<String, TreeNode> registry = new HashMap();

    public ModuleRepository(boolean attach) {
        if (attach) {
            ModuleRegistry.register((Repository) (Object) this);
        }
    }

    public NamedTask getModule(String name) {
        TreeNode node = (TreeNode) this.registry.get(name);
        if (node != null) {
            // The first lookup propagates the node, builds the task from its name and callbacks,
            // clears its parent and caches it. Later lookups reuse that task, and unknown names
            // give null.
            if (node.handler == null) {
                node.propagate();
                node.getName();
                ProxyRegistry store = node.callbacks;
                NamedTask handler = new NamedTask(node.getName(), store);
                node.parent.clear();
                node.handler = handler;
            }

            return node.handler;
        } else {
            return null;
        }
    }
}
