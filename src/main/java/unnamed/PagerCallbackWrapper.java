/*
 * Subclasses ViewPager2.c so that each call to a() is forwarded to j() on the stored ViewPager2.f.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class PagerCallbackWrapper extends ViewPager2.c {
  public final ViewPager2.f adapter;

  public PagerCallbackWrapper(ViewPager2.f adapter) {
    super(null);
    this.adapter = adapter;
  }

  @Override
  public void a() {
    adapter.j();
  }
}
