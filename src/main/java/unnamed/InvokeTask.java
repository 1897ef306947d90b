/*
 * Runnable that calls onInvoke on its RequestHolder on whatever thread runs it.
 */
package unnamed;

/**
 * 执行 RequestHolder 处理的任务
 */
public class InvokeTask implements Runnable {
    public final RequestHolder target;

    public InvokeTask(RequestHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.onInvoke();
    }
}
