/*
 * Provides one shared instance through a holder class and creates its component lazily.
 */
package unnamed;

public final class LazySingleton2 {

    /**
     * 持有者
     */
    public static final class SingletonHolder {
        public static final LazySingleton2 INSTANCE = new LazySingleton2(null);
    }

    /**
     * 懒加载的组件
     */
    public volatile LazyComponent component;

    public LazySingleton2() {
    }

    /**
     * 获取组件对象，首次调用时创建
     *
     * @return 组件对象
     */
    public LazyComponent getComponent() {
        // Double-checked locking: volatile makes a fully built component visible, and the second
        // check under the lock stops two threads from both creating one.
        if (component == null) {
            synchronized (LazySingleton2.class) {
                if (component == null) {
                    component = new LazyComponent();
                }
            }
        }
        return component;
    }

    public LazySingleton2(SingletonMarker marker) {
    }

}
