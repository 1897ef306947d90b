/*
 * On each global layout pass of a showing popup, refreshes its browser owner while the anchor is
 * still shown, and dismisses the popup once the anchor is null or hidden.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the popup in sync with the layout of its anchor
 */
public class PopupLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupWindowBase popup;

    public PopupLayoutListener2(PopupWindowBase popupWindow) {
        this.popup = popupWindow;
    }

    @Override
    public void onGlobalLayout() {
        // A busy browser owner skips the pass entirely.
        if (!popup.isPopupShowing() || popup.browserOwner.isBusy()) {
            return;
        }

        View anchorView = popup.anchor;
        boolean shouldRefresh = (anchorView != null && anchorView.isShown());
        if (shouldRefresh) {
            popup.browserOwner.refresh();
        } else {
            popup.dismiss();
        }
    }
}
