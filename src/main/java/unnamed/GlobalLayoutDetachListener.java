/*
 * Removes a holder's global layout listener when the watched view leaves its window, then
 * unregisters itself so this runs once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class GlobalLayoutDetachListener implements View.OnAttachStateChangeListener {
    public GlobalLayoutDetachListener(LinkedVideoHolder linkedVideoHolder) {
        this.holder = linkedVideoHolder;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ViewTreeObserver observer = this.holder.viewTreeObserver;
        if (observer != null) {
            // A ViewTreeObserver that is no longer alive cannot remove listeners, so the view's
            // current observer is fetched and stored on the holder first.
            if (!observer.isAlive()) {
                this.holder.viewTreeObserver = view.getViewTreeObserver();
            }
            this.holder.viewTreeObserver.removeGlobalOnLayoutListener(this.holder.globalLayoutListener);
        }
        // Runs even when the holder had no observer, so the listener is always detached.
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // 空实现，不需要处理
    }

    public final LinkedVideoHolder holder;
}
