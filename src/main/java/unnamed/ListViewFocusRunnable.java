/*
 * Runnable that calls focusableViewAvailable on the fragment's list view, passing that same list;
 * mList must be set when it runs.
 */
package unnamed;

import androidx.fragment.app.ListFragment;

/**
 * 列表聚焦任务
 *
 */
public class ListViewFocusRunnable implements Runnable {

    public final ListFragment fragment;

    public ListViewFocusRunnable(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mList.focusableViewAvailable(fragment.mList);
    }

}
