/*
 * Adapts a RecyclerView.LayoutManager to LayoutCallback, giving children by index and horizontal
 * bounds. The usable span runs from the left padding to o() minus the right padding. A child's
 * decorated edges are widened by its margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerHelper implements LayoutCallback {

    public final RecyclerView.LayoutManager layoutManager;

    public LayoutManagerHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public View getChild(int index) {
        return layoutManager.f(index);
    }

    @Override
    public int getStart() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public int getEnd() {
        // For example, an o() of 400 with a right padding of 16 gives an end of 384.
        return layoutManager.o() - layoutManager.getPaddingRight();
    }

    @Override
    public int getDecoratedStart(View view) {
        // The cast throws ClassCastException unless the view carries RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return layoutManager.g(view) - params.leftMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return layoutManager.j(view) + params.rightMargin;
    }
}
