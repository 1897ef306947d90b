/*
 * Gives the forwarding listener base the chooser view's list popup window, plus hooks that call
 * into the chooser view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActivityChooserView;

/**
 * Forwards touch events to the popup of an {@link ActivityChooserView}.
 */
public class ChooserForwardingListener extends ViewForwardingListener {
    public final ActivityChooserView chooserView;

    public ChooserForwardingListener(ActivityChooserView chooserView, View view) {
        super(view);
        this.chooserView = chooserView;
    }

    @Override
    public MenuPopup2 getPopup() {
        return this.chooserView.getListPopupWindow();
    }

    @Override
    public boolean isPopupShowing() {
        // Calls c() on the chooser view, then reports true whatever the popup's state.
        this.chooserView.c();
        return true;
    }

    @Override
    public boolean dismissPopup() {
        // Calls a() on the chooser view and reports true in every case.
        this.chooserView.a();
        return true;
    }
}
