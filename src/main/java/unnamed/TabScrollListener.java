/*
 * Scrolls a TabLayout sideways to each value of a running animation while keeping the vertical
 * scroll at zero; the animator must produce Integer values, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer translateX = (Integer) animation.getAnimatedValue();
        tabLayout.scrollTo(translateX, 0);
    }
}
