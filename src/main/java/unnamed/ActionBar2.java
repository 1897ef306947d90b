/*
 * Declares the abstract action-bar contract that concrete bars implement: starting action modes,
 * title and home-as-up display, visibility and height queries, menu-key handling and menu
 * invalidation. Nested types supply layout parameters for child views placed in the bar, a
 * deprecated tab abstraction and a callback for menu visibility changes. The only state kept
 * anywhere here is the gravity held by the layout parameters.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;

public abstract class ActionBar2 {

    public abstract ActionModeCompat startActionMode(ActionModeCompat.Callback callback);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void setTitle(CharSequence title);

    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);

    public abstract boolean isShowing();

    public abstract boolean onMenuKeyEvent(int keyCode, KeyEvent event);

    public abstract int getHeight();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract Context getThemedContext();

    public abstract void setHideOnContentScrollEnabled(boolean hideOnContentScroll);

    public abstract void invalidateOptionsMenu();

    /**
     * Margin layout parameters that also carry a gravity for a child of the bar; how gravity is
     * set depends on the constructor used.
     */
    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Starts as NO_GRAVITY; the XML, size and copy constructors overwrite it, while the
         * generic-params constructor leaves it.
         */
        public int gravity = Gravity.NO_GRAVITY;

        public ActionBarLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Reads android:layout_gravity through the ActionBarLayout styleable, falling back to
            // NO_GRAVITY when the attribute is absent; recycling returns the pooled TypedArray.
            TypedArray a =
                    c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            gravity = a.getInt(R.styleable.ActionBarLayout_android_layout_gravity,
                    Gravity.NO_GRAVITY);
            a.recycle();
        }

        public ActionBarLayoutParams(int width, int height) {
            super(width, height);
            // Size-only construction centres the child vertically at the start edge, unlike the
            // NO_GRAVITY field default.
            gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        }

        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        /**
         * Generic params have no gravity to copy, so the field keeps NO_GRAVITY here.
         */
        public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Deprecated
    public abstract static class Tab {
        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getText();

        public abstract void select();
    }

    public interface OnMenuVisibilityListener {
        /**
         * @param isVisible true if the menu is visible, false if it has been hidden.
         */
        void onMenuVisibilityChanged(boolean isVisible);
    }
}
