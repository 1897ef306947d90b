/*
 * Deferred layout pass for a RecyclerView that acts only when the view's C flag is set and no
 * layout is already requested. It then calls c() or sets E depending on z and F, or falls back to
 * requestLayout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutRequester implements Runnable {
    public final RecyclerView recyclerView;

    public LayoutRequester(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        if (recyclerView.C && !recyclerView.isLayoutRequested()) {
            if (recyclerView.z) {
                if (!recyclerView.F) {
                    recyclerView.c();
                } else {
                    recyclerView.E = true;
                }
            } else {
                recyclerView.requestLayout();
            }
        }
    }
}
