package unnamed;

/**
 * Plays the enter animation of the list items once the refresh is done.
 */
public class AnimationStartTask implements Runnable {
    public final AnimationManager manager;

    public AnimationStartTask(AnimationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Every item in the manager's listeners plays its animation, in list order.
        for (AnimatableItem item : manager.listeners) {
            item.playEnterAnimation();
        }
    }
}
