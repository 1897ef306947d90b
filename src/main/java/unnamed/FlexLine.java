package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexItem;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    public int bottom = Integer.MIN_VALUE;
    public int crossSize;
    public int dividerLength;
    public int endIndex;
    public int firstIndex;
    public int itemCount;
    public int left = Integer.MAX_VALUE;
    public int lastIndex;
    public int mainSize;
    public int maxBaseline;
    public List<Integer> itemIndices = new ArrayList<>();
    public int right = Integer.MIN_VALUE;
    public int startIndex;
    public int top = Integer.MAX_VALUE;
    public float totalFlexGrow;
    public float totalFlexShrink;

    /**
     * E.g. startIndex 3 and endIndex 7 give 4.
     */
    public int getIndexSpan() {
        return this.endIndex - this.startIndex;
    }

    public void addViewBounds(View view, int left, int top, int right, int bottom) {
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        // Each edge is pushed out by a layout-param value and the passed offset; e.g. a view at
        // left 20 with f() of 4 and offset 2 gives 14, kept only if below the current left.
        this.left = Math.min(this.left, view.getLeft() - flexItem.f() - left);
        this.top = Math.min(this.top, view.getTop() - flexItem.g() - top);
        this.right = Math.max(this.right, view.getRight() + flexItem.l() + right);
        this.bottom = Math.max(this.bottom, view.getBottom() + flexItem.e() + bottom);
    }
}
