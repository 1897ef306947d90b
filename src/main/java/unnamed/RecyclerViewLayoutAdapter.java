/*
 * Supplies LayoutHelper with vertical bounds from a RecyclerView.i: parent bounds are inset by top
 * and bottom padding, and child bounds are widened by the child's top and bottom margins.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewLayoutAdapter implements LayoutHelper.LayoutCallback {
    public final RecyclerView.i layoutManager;

    public RecyclerViewLayoutAdapter(RecyclerView.i layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public View getChildAt(int index) {
        RecyclerView.i manager = this.layoutManager;
        return manager.f(index);
    }

    @Override
    public int getParentEnd() {
        // Example: i() of 1000 and bottom padding 20 give an end of 980.
        return this.layoutManager.i() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public int getParentStart() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public int getChildStart(View child) {
        // Throws ClassCastException unless the child's layout params are RecyclerView.j.
        RecyclerView.j params = (RecyclerView.j) child.getLayoutParams();
        return this.layoutManager.k(child) - params.topMargin;
    }

    @Override
    public int getChildEnd(View child) {
        RecyclerView.j params = (RecyclerView.j) child.getLayoutParams();
        return this.layoutManager.f(child) + params.bottomMargin;
    }
}
