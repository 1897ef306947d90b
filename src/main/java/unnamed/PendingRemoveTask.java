/*
 * Animates every ItemInfo in one queued batch through its owner, then empties the batch and drops
 * it from owner.pendingLists.
 */
package unnamed;

import java.util.ArrayList;

public class PendingRemoveTask implements Runnable {
    public final BaseItemAnimator owner;
    public final ArrayList pending;

    public PendingRemoveTask(BaseItemAnimator owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void run() {
        for (BaseItemAnimator.ItemInfo holder : (ArrayList<BaseItemAnimator.ItemInfo>) pending) {
            owner.animateItem(holder);
        }
        // Cleared after the loop, since changing the list mid-iteration would throw.
        pending.clear();
        owner.pendingLists.remove(pending);
    }
}
