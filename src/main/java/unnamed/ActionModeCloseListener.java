/*
 * Tears down the action mode view once its animation ends. It hides and empties the view, then
 * either dismisses the popup or requests fresh insets on the parent. Finally it detaches itself
 * from the animator.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class ActionModeCloseListener extends ViewAnimatorListenerAdapter {
    public final AppCompatDelegateImpl.b wrapper;

    public ActionModeCloseListener(AppCompatDelegateImpl.b wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.wrapper.this$0.u.setVisibility(View.GONE);
        AppCompatDelegateImpl impl = this.wrapper.this$0;
        PopupWindow popup = impl.v;
        if (popup != null) {
            popup.dismiss();
        } else if (impl.u.getParent() instanceof View) {
            ViewHelper.requestApplyInsets((View) this.wrapper.this$0.u.getParent());
        }
        this.wrapper.this$0.u.removeAllViews();
        // Clearing the listener and then the field leaves no animator tied to the closed view.
        this.wrapper.this$0.x.setListener((ViewAnimatorListener) null);
        this.wrapper.this$0.x = null;
    }
}
