package unnamed;

/**
 * The refresh step: ends the shrinking of the list items and restores their size.
 */
public class FrameMonitorTask implements Runnable {
    public final AnimationManager manager;

    public FrameMonitorTask(AnimationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.isMonitoring = false;
        manager.startFrame = manager.endFrame;
        for (AnimatableItem item : manager.listeners) {
            // Scale 1 is full size, which undoes the shrink for every registered item.
            item.setScale(1f);
        }
    }
}
