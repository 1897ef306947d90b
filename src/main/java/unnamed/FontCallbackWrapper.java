package unnamed;

import android.graphics.Typeface;

/**
 * Wrapper that stores the retrieved font on the target and calls the wrapped callback.
 */
public class FontCallbackWrapper extends Sd {
    public final Vp target;
    public final Wp callback;

    public FontCallbackWrapper(Vp target,
            Wp callback) {
        super();
        this.target = target;
        this.callback = callback;
    }

    /**
     * Re-creates the typeface with style target.c, and sets target.k before the callback runs.
     */
    @Override
    public void a(Typeface typeface) {
        target.l = Typeface.create(typeface, target.c);
        target.k = true;
        callback.a(target.l, false);
    }

    /**
     * target.k is set on failure too, so it is true after either outcome.
     */
    @Override
    public void a(int reason) {
        target.k = true;
        callback.a(reason);
    }
}
