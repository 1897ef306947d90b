/*
 * Touch listener that counts a touch as outside when it falls beyond the content view's bounds
 * shifted by the attached rectangle's left and top. Inside touches return false so the view
 * handles them normally. Outside touches are copied, adjusted and passed to Dialog.onTouchEvent,
 * whose result is returned.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 将内容区域之外的触摸事件转交给Dialog处理
 *
 */
public class OutsideTouchListener2 implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;

    public final int touchSlop;

    public OutsideTouchListener2 (Dialog dialog, Rect attachedRect) {
        super();
        this.dialog = dialog;
        left = attachedRect.left;
        top = attachedRect.top;
        ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        // Window touch slop is used on older releases to place the forwarded event just past the
        // window edge.
        touchSlop = vc.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View container = v.findViewById(android.R.id.content);
        final int l = container.getLeft() + left;
        final int r = l + container.getWidth();
        final int t = container.getTop() + top;
        final int b = t + container.getHeight();
        RectF rectF = new RectF(l, t, r, b);
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is changed, so the original event stays as it was for any other handler.
        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            // 如果当前Action是抬起,那么我们需要将其转换为MotionEvent.ACTION_OUTSIDE
            newEvent.setAction(4);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // 将坐标封装到Action为ACTION_DOWN的事件中
            newEvent.setAction(0);
            // Puts the event one pixel beyond the slop above and left of the window, so slop 8
            // gives (-9, -9), which lies outside the window bounds.
            newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        return dialog.onTouchEvent(newEvent);
    }
}
