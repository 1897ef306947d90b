/*
 * On each global layout, acts only when popup.c() holds, j is non-empty, and the first item's
 * a.p() is false. Then it dismisses the popup if anchor q is null or not shown, and otherwise
 * calls a.d() on every item.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ia popup;

    public PopupLayoutListener(Ia popupWindow) {
        this.popup = popupWindow;
    }

    @Override
    public void onGlobalLayout() {
        if (popup.c()) {
            int itemCount = popup.j.size();
            if (itemCount > 0 && !popup.j.get(0).a.p()) {
                View anchor = popup.q;
                if (anchor == null || !anchor.isShown()) {
                    popup.dismiss();
                } else {
                    for (Ia.a item : popup.j) {
                        item.a.d();
                    }
                }
            }
        }
    }
}
