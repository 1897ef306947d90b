/*
 * One-shot attach hook. On the first attach it unregisters itself and passes the view to
 * ViewHelper.handleAttached, so later attaches do nothing.
 */
package unnamed;

import android.view.View;

/**
 * 视图附着监听实现类
 *
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View view) {
        // 取消监听
        view.removeOnAttachStateChangeListener(this);
        ViewHelper.handleAttached(view);
    }


    @Override
    public void onViewDetachedFromWindow(View view) {
        // 暂无操作
    }
}
