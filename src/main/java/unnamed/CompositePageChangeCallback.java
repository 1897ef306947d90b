/*
 * Fans each of the three callback methods out to every callback in the list, in list order, with
 * the same arguments. A list change during dispatch makes the ArrayList iterator throw
 * ConcurrentModificationException, which is turned into an IllegalStateException that keeps the
 * original as its cause.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class CompositePageChangeCallback extends ViewPager2.e {
    public final List<ViewPager2.e> callbacks;

    @Override
    public void a(int i) {
        try {
            for (ViewPager2.e callback : this.callbacks) {
                callback.a(i);
            }
        } catch (ConcurrentModificationException e) {
            rethrowCallbackError(e);
            throw null;
        }
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
        try {
            for (ViewPager2.e callback : this.callbacks) {
                callback.a(position, offset, offsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            rethrowCallbackError(e);
            throw null;
        }
    }

    @Override
    public void b(int i) {
        try {
            for (ViewPager2.e callback : this.callbacks) {
                callback.b(i);
            }
        } catch (ConcurrentModificationException e) {
            rethrowCallbackError(e);
            throw null;
        }
    }

    /**
     * The argument is only the initial capacity; the list starts empty and is filled through the
     * public field.
     */
    public CompositePageChangeCallback(int i) {
        this.callbacks = new ArrayList<>(i);
    }

    /**
     * Never returns normally, so the throw null after each call is not reached.
     */
    public final void rethrowCallbackError(ConcurrentModificationException concurrentModificationException) {
        throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
    }
}
