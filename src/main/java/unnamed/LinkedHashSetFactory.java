/*
 * Supplier that returns a new, empty, insertion-ordered LinkedHashSet on each get; the constructor
 * argument is ignored.
 */
package unnamed;

import java.util.LinkedHashSet;

/**
 * 创建空的 LinkedHashSet 实例
 */
public class LinkedHashSetFactory implements Supplier{
    public LinkedHashSetFactory(InstanceFactory factory) {}

    @Override
    public Object get() {
        return  new LinkedHashSet<>();
    }
}
