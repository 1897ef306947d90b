/*
 * Forwarding listener tied to an ActionMenuPresenter's overflow holder: getPopup reads the
 * presenter's x helper, and the start and stop callbacks call the presenter's f and d methods.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;

public class OverflowPopupHelper extends ViewForwardingListener{
    public final ActionMenuPresenter.d overflowHolder;

    public OverflowPopupHelper(ActionMenuPresenter.d overflowHolder, View src, ActionMenuPresenter ami) {
        super(src);
        this.overflowHolder = overflowHolder;
    }

    @Override
    public MenuPopup2 getPopup() {
        PopupMenuHelper popupMenuHelper = this.overflowHolder.this$0.x;
        // Null when the presenter has no x helper.
        return popupMenuHelper == null ? null : popupMenuHelper.getPopup();
    }

    @Override
    public boolean onForwardingStopped() {
        ActionMenuPresenter presenter = this.overflowHolder.this$0;
        // Returns false without calling d when z is already set; otherwise d runs and true is
        // returned.
        if (presenter.z != null) {
            return false;
        }
        presenter.d();
        return true;
    }

    @Override
    public boolean onForwardingStarted() {
        this.overflowHolder.this$0.f();
        return true;
    }
}
