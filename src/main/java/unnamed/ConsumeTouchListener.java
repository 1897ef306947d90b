package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * An OnTouchListener that always returns true, so an event is marked as handled
 * and is not propagated.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Suppressed because this listener consumes touches without ever calling performClick, which
     * the lint check expects.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
