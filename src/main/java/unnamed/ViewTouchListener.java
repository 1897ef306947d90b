/*
 * One shared touch listener that passes every touch to TyphoonCardViewHolder.consumeTouch. It
 * always returns true, so the view's own onTouchEvent is not run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public static final ViewTouchListener INSTANCE = new ViewTouchListener();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ViewTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TyphoonCardViewHolder.consumeTouch(v, event);
        return true;
    }
}
