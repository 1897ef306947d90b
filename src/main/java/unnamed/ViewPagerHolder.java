/*
 * Holds a page-change callback as its delegate; the pager and recycler view passed to the
 * constructor are not kept.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHolder {
    public final PagerScrollAdapter delegate;

    public ViewPagerHolder(ViewPager2 viewPager2, PagerScrollAdapter onPageChangeCallback, RecyclerView recyclerView) {
        this.delegate = onPageChangeCallback;
    }
}
