/*
 * ViewPager2.c subclass whose a() callback sets the held pager's f field and its m.l field to
 * true.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class PagerScrollListener extends ViewPager2.c {
    public final ViewPager2 pager;

    public PagerScrollListener(ViewPager2 pager) {
        super(null);
        this.pager = pager;
    }

    @Override
    public void a() {
        ViewPager2 viewPager2 = this.pager;
        viewPager2.f = true;
        viewPager2.m.l = true;
    }
}
