/*
 * Keeps one shared registry of state listeners without duplicates.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {

    /**
     * The lock is static, so every instance serializes its add and remove calls on the same
     * object.
     */
    public static final Object LOCK = new Object();

    /**
     * 列表
     */
    public List<StateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 构造函数
     *
     * @param workerConfig config
     */
    public ListenerRegistry(WorkerConfig workerConfig) {
    }

    /**
     * getInstance
     *
     * @return ListenerRegistry
     */
    public static ListenerRegistry getInstance() {
        return ListenerHolder.INSTANCE;
    }

    /**
     * 移除监听
     *
     * @param listener listener
     */
    public void removeListener(StateListener listener) {
        synchronized (LOCK) {
            if (listener != null) {
                this.listeners.remove(listener);
            }
        }
    }

    /**
     * 添加监听
     *
     * @param listener listener
     */
    public void addListener(StateListener listener) {
        synchronized (LOCK) {
            // contains() uses equals, so adding an equal listener twice stores it once; null is
            // ignored.
            if (listener != null && !listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    /**
     * 内部类
     */
    private static class ListenerHolder {

        /**
         * INSTANCE
         */
        public static final ListenerRegistry INSTANCE = new ListenerRegistry(null);
    }

}
