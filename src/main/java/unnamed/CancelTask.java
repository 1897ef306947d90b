/*
 * Sets the owner handler's record status to -3, then calls commit on that record.
 */
package unnamed;

/**
 * 将状态置为 -3 并提交
 */
public class CancelTask implements Runnable
{
    public final CancelAction owner;

    public CancelTask(CancelAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.record.setStatus(-3);
        owner.handler.record.commit();
    }
}
