/*
 * Forwards item animation stages reported through ViewInfoTracker.ProcessListener to members of
 * the held RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAnimationListener implements ViewInfoTracker.ProcessListener {
    public final RecyclerView recyclerView;

    public RecyclerViewAnimationListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void onDisappearStarted(RecyclerView.w holder, RecyclerView.f.c preInfo, RecyclerView.f.c postInfo) {
        this.recyclerView.a(holder, preInfo, postInfo);
    }

    public void onPersistentStarted(RecyclerView.w holder, RecyclerView.f.c preInfo, RecyclerView.f.c postInfo) {
        // k.b runs on the holder before the persistent animation is started through b.
        this.recyclerView.k.b(holder);
        this.recyclerView.b(holder, preInfo, postInfo);
    }

    public void onChangeStarted(RecyclerView.w holder, RecyclerView.f.c preInfo, RecyclerView.f.c postInfo) {
        // The holder is made non-recyclable before its change animation is started.
        holder.setIsRecyclable(false);
        RecyclerView view = this.recyclerView;
        // With L set, U.a receives the holder as both old and new; otherwise U.c is called, and
        // either way v() runs only when that call returns true.
        if (view.L) {
            if (view.U.a(holder, holder, preInfo, postInfo)) {
                this.recyclerView.v();
            }
        } else if (view.U.c(holder, preInfo, postInfo)) {
            this.recyclerView.v();
        }
    }

    public void onViewAnimationCleared(RecyclerView.w holder) {
        RecyclerView view = this.recyclerView;
        view.v.a(holder.itemView, view.k);
    }
}
