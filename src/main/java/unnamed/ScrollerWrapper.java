package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * Thin wrapper that creates and owns a single OverScroller.
 */
@Deprecated
public final class ScrollerWrapper {
    public OverScroller scroller;

    /**
     * Construct a ScrollerWrapper
     *
     * @param context      Context object
     * @param interpolator Interpolator used, or null for the default one
     */
    public ScrollerWrapper(Context context, Interpolator interpolator) {
        // A null interpolator falls back to OverScroller's default constructor.
        this.scroller = interpolator != null
                ? new OverScroller(context, interpolator) : new OverScroller(context);
    }

    /**
     * Stop the scroller's animations
     */
    @Deprecated
    public void abortScroll() {
        scroller.abortAnimation();
    }
}
