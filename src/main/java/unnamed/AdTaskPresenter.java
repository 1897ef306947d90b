/*
 * Menu whose item-change notification fans out to its registered presenters and then always
 * reaches the parent menu. While dispatch is prevented, it only records that items changed, and
 * with z set that the structure changed too.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AdTaskPresenter extends SubMenuBase {

    public AdTaskPresenter(Context context, ParentMenu adTaskReporter, MenuItemImpl pa) {
        super(context, adTaskReporter, pa);
    }

    @Override
    public void onItemsChanged(boolean z) {
        if (!mPreventDispatchingItemsChanged) {
            if (z) {
                mIsVisibleItemsStale = true;
                mIsActionItemsStale = true;
            }
            if (!mPresenters.isEmpty()) {
                // Dispatch is stopped around the loop; presenters whose weak reference was cleared
                // are removed instead of updated.
                stopDispatchingItemsChanged();
                for (WeakReference<ComponentView> next : mPresenters) {
                    ComponentView presenter = next.get();
                    if (presenter == null) {
                        mPresenters.remove(next);
                    } else {
                        presenter.update(z);
                    }
                }
                startDispatchingItemsChanged();
            }
        } else {
            mItemsChangedWhileDispatchPrevented = true;
            if (z) {
                mStructureChangedWhileDispatchPrevented = true;
            }
        }
        mParentMenu.onItemsChanged(z);
    }
}
