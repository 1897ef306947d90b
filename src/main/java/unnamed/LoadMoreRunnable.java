/*
 * Checks whether a list has scrolled to its last item and, if so, sets reachedEnd on the
 * LayoutScrollChecker passed as owner. mode selects the check. Mode 0 expects a
 * LinearLayoutManager and asks the owner's isAtBottom. Mode 1 expects a StaggeredGridLayoutManager
 * and compares the owner's findLastVisiblePosition result with the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LoadMoreRunnable implements Runnable {
    /**
     * owner and layoutManager are held as Object and cast in run, so they must match the mode or a
     * ClassCastException is thrown.
     */
    public final int mode;
    public final Object owner;
    public final Object layoutManager;

    public LoadMoreRunnable(int mode, Object owner, Object layoutManager) {
        this.mode = mode;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        int value = this.mode;
        if (value != 0) {
            // For example, with 20 adapter items and a last visible position of 19, 19 + 1 == 20
            // sets reachedEnd. A last visible position of 18 leaves it unchanged.
            if (value == 1) {
                RecyclerView.i recyclerViewLayoutManager = (RecyclerView.i)this.layoutManager;

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)recyclerViewLayoutManager;
                int[] lastVisiblePositions = new int[layoutManager.J()];
                layoutManager.b(lastVisiblePositions);
                // reachedEnd is set when the last visible position plus one equals the
                // adapter's item count.
                if (((LayoutScrollChecker) this.owner).findLastVisiblePosition(lastVisiblePositions) + 1 == ((LayoutScrollChecker) this.owner).adapter.a()) {
                    ((LayoutScrollChecker) this.owner).reachedEnd = true;
                }

                return;
            } else {
                throw null;
            }
        } else {
            RecyclerView.i linearLayoutManager = (RecyclerView.i)this.layoutManager;
            // Neither branch clears reachedEnd, so a run that finds the list short of its end
            // leaves the flag as it was.
            if (((LayoutScrollChecker) this.owner).isAtBottom((LinearLayoutManager)linearLayoutManager)) {
                ((LayoutScrollChecker) this.owner).reachedEnd = true;
            }
        }
    }
}
