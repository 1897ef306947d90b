/*
 * Wraps a menu in a popup anchored to a view, creating it lazily and caching it until it is
 * dismissed. createPopup picks a cascading or a standard popup based on the display's smaller
 * side, then copies the stored callback, icon flag, gravity and anchor into it. tryShow and
 * showPopup create the popup and show it, optionally with offsets and a touch rectangle. onDismiss
 * drops the cached popup so the next show builds a new one, then calls the external dismiss
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;

public class PopupMenuHelper implements MenuPopupInterface {
    /**
     * Holds the last value passed to setForceShowIcon; it is copied into each popup that
     * createPopup builds.
     */
    public boolean overlapAnchor;
    public MenuPresenter.Callback callback;
    public View anchorView;
    public final Context context;
    /**
     * Default gravity; read when a popup is built and when showPopup adjusts x.
     */
    public int gravity = 8388611;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    /**
     * Created by createPopup and cleared in onDismiss, so each show after a dismissal builds a
     * fresh popup.
     */
    public MenuPopup popup;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Attached to every popup that createPopup builds; the public dismissListener is never
     * attached to a popup directly.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new DismissListener(this);

    public PopupMenuHelper(Context context, MenuBuilder menuBuilder, View view, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menuBuilder;
        this.anchorView = view;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    @Override // unnamed.MenuPopupInterface
    public void setForceShowIcon(boolean forceShowIcon) {
        this.overlapAnchor = forceShowIcon;
        MenuPopup menuPopup = this.popup;
        if (menuPopup != null) {
            menuPopup.setForceShowIcon(forceShowIcon);
        }
    }

    /**
     * Returns the cached popup if there is one. Settings changed later reach an existing popup
     * only through setForceShowIcon and setCallback.
     */
    public MenuPopup createPopup() {
        if (this.popup == null) {
            Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            int sdkInt = Build.VERSION.SDK_INT;
            // getRealSize gives the full display size. The smaller side is compared below, so
            // rotation does not change the choice; for example, a 1080x2340 display tests 1080.
            defaultDisplay.getRealSize(point);
            Context context = this.context;
            MenuPopup menuPopup;
            // Wide enough screens get cascading submenus
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                // The cascading popup gets the menu only through addMenu, while the standard one
                // also takes it in its constructor.
                menuPopup = new CascadingMenuPopup(context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            } else {
                Context context2 = this.context;
                menuPopup = new StandardMenuPopup(context2, this.menu, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            }
            menuPopup.addMenu(this.menu);
            menuPopup.setOnDismissListener(this.internalDismissListener);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.callback);
            menuPopup.setForceShowIcon(this.overlapAnchor);
            int gravity = this.gravity;
            // Passes the gravity value through setGravity.
            menuPopup.setGravity(gravity);
            this.popup = menuPopup;
        }
        return this.popup;
    }
    @Override // unnamed.MenuPopupInterface
    public boolean isShowing() {
        ShowableMenu menuPopup = this.popup;
        return menuPopup != null && menuPopup.isShowing();
    }

    /**
     * Clearing the reference makes isShowing false and makes createPopup rebuild the popup; the
     * external listener is called afterward.
     */
    public void onDismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override // unnamed.MenuPopupInterface
    public boolean tryShow() {
        // Returns true if the popup is already showing or was shown now; returns false only when
        // there is no anchor view.
        if (isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        showPopup(0, 0, false, false);
        return true;
    }

    /**
     * Offsets and the touch rectangle are set only when useOffsets is true; otherwise the popup
     * keeps its default position.
     */
    public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopup menuPopup = createPopup();
        menuPopup.setShowTitle(showTitle);
        if (useOffsets) {
            // When the resolved horizontal gravity bits equal 5, x is measured from the anchor's
            // right edge: for example, x=300 with a 120px-wide anchor becomes 180.
            if ((DrawableUtil.getAbsoluteGravity(this.gravity, ViewUtils.getLayoutDirection(anchorView)) & 7) == 5) {
                x -= anchorView.getWidth();
            }
            // The x value is passed through setHorizontalOffset and y through setVerticalOffset.
            menuPopup.setHorizontalOffset(x);
            menuPopup.setVerticalOffset(y);
            // Touch area of 48dp centered on the given point
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            menuPopup.bounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        menuPopup.show();
    }
    @Override // unnamed.MenuPopupInterface
    public void dismiss() {
        // This does nothing when no popup exists or when it is hidden.
        if (isShowing()) {
            this.popup.dismiss();
        }
    }
    @Override // unnamed.MenuPopupInterface
    public void setCallback(MenuPresenter.Callback callback) {
        // The callback is stored so that later popups also get it; an existing popup is updated at
        // once.
        this.callback = callback;
        MenuPresenter currentPopup = this.popup;
        if (currentPopup != null) {
            currentPopup.setCallback(callback);
        }
    }
}
