/*
 * Forwards every change that an adapter reports to this observer on to the wrapper adapter that
 * XRecyclerView.getWrapperAdapter gives for the held list, calling the matching notify method with
 * the same positions. Each callback looks the wrapper up again when it fires rather than keeping
 * it, and does nothing while that lookup returns null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.news.view.XRecyclerView;

/**
 * Passes every change of the wrapped adapter on to the header and footer wrapper that the list
 * shows, so the wrapper redraws what the wrapped adapter changed.
 */
public class XRecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The list whose wrapper receives the forwarded changes; fixed at construction.
     */
    public final XRecyclerView recyclerView;

    public XRecyclerViewDataObserver(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        // Looked up on each notification, so a wrapper set on the list after this observer was
        // registered is still reached.
        RecyclerView.Adapter wrapper = XRecyclerView.getWrapperAdapter(recyclerView);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        RecyclerView.Adapter wrapper = XRecyclerView.getWrapperAdapter(recyclerView);
        if (wrapper != null) {
            wrapper.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView.Adapter wrapper = XRecyclerView.getWrapperAdapter(recyclerView);
        if (wrapper != null) {
            wrapper.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        RecyclerView.Adapter wrapper = XRecyclerView.getWrapperAdapter(recyclerView);
        if (wrapper != null) {
            wrapper.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        RecyclerView.Adapter wrapper = XRecyclerView.getWrapperAdapter(recyclerView);
        if (wrapper != null) {
            wrapper.notifyItemMoved(fromPosition, toPosition);
        }
    }
}
