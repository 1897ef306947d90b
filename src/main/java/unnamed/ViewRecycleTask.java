/*
 * A runnable that hands each holder in one pending batch to the animator, then discards that
 * batch.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewRecycleTask implements Runnable {
    public final BaseItemAnimator adapter;
    public final ArrayList pendingViews;

    public ViewRecycleTask(BaseItemAnimator adapter, ArrayList pendingViews) {
        this.adapter = adapter;
        this.pendingViews = pendingViews;
    }

    @Override
    public void run() {
        // Each element must be a RecyclerView.w, or the cast throws.
        Iterator it = pendingViews.iterator();
        while (it.hasNext()) {
            adapter.animateHolder((RecyclerView.w) it.next());
        }
        // The batch is emptied and then removed from the animator's pendingBatches.
        pendingViews.clear();
        adapter.pendingBatches.remove(pendingViews);
    }
}
